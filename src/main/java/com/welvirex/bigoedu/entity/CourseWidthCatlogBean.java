/*
 * Holds a course catalogue grouped by chapter. In the sample is_chapter is "1", and each
 * CatlogChapterBean in list carries a nested video array. CourseNoCatlogBean has the same two
 * fields but a flat list, and the two samples differ in is_chapter: "1" here and "0" there.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CourseWidthCatlogBean {
    /**
     * is_chapter : 1
     * list : [{"id":"2","sort":"1","name":"第一章 章节名称","video":[{"id":"16241","sort":"1","chapter_id":"2","is_file":"1","filesize":"30","is_study":"0","name":"1第一章视频1","false_name":"50-60黄金眼03.mp4"},{"id":"16242","sort":"2","chapter_id":"2","is_file":"1","filesize":"30","is_study":"0","name":"2第一章视频2","false_name":"50-60黄金眼03.mp4"}]},{"id":"3","sort":"2","name":"第二章 章节名称","video":[{"id":"16243","sort":"1","chapter_id":"3","is_file":"1","filesize":"30","is_study":"0","name":"3第一章视频1","false_name":"50-60黄金眼03.mp4"},{"id":"16244","sort":"2","chapter_id":"3","is_file":"1","filesize":"30","is_study":"0","name":"4第一章视频2","false_name":"50-60黄金眼03.mp4"}]}]
     */

    private String is_chapter;
    /**
     * In the sample, each video's chapter_id matches the id of the chapter that holds it; for
     * example, video 16241 sits under chapter 2.
     */
    private List<CatlogChapterBean> list;

    public String getIs_chapter() {
        return is_chapter;
    }

    public List<CatlogChapterBean> getList() {
        return list;
    }

    public void setIs_chapter(String is_chapter) {
        this.is_chapter = is_chapter;
    }

    public void setList(List<CatlogChapterBean> list) {
        this.list = list;
    }
}
