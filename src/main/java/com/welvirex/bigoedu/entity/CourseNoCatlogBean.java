/*
 * Holds a course catalogue without chapters. In the sample is_chapter is "0" and list is a flat
 * run of CatlogBean entries, each with its own chapter_id.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CourseNoCatlogBean {

    /**
     * is_chapter : 0
     * list : [{"id":"16239","sort":"1","chapter_id":"1","is_file":"1","filesize":"0","is_study":"0","name":"01 第一章 资本运营"},{"id":"16240","sort":"2","chapter_id":"1","is_file":"0","filesize":"0","is_study":"0","name":"02 第二章 经济政策"}]
     */

    private String is_chapter;
    /**
     * Sample entries carry their order in a sort field given as text, such as "1" and "2".
     */
    private List<CatlogBean> list;

    public String getIs_chapter() {
        return is_chapter;
    }

    public List<CatlogBean> getList() {
        return list;
    }

    public void setIs_chapter(String is_chapter) {
        this.is_chapter = is_chapter;
    }

    public void setList(List<CatlogBean> list) {
        this.list = list;
    }
}
