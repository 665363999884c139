/*
 * Holds one course category entry as five strings (sort, pid, type, title and
 * zy_video_category_id), each stored as given with no checks.
 */
package com.welvirex.bigoedu.bean;

public class CourseClassfyBean {

    /**
     * sort is a String, so ordering entries by it compares text unless it is parsed: "10" comes
     * before "9".
     */
    private String sort;

    private String pid;

    private String type;

    private String title;

    private String zy_video_category_id;

    public String getPid() {
        return pid;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getZy_video_category_id() {
        return zy_video_category_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZy_video_category_id(String zy_video_category_id) {
        this.zy_video_category_id = zy_video_category_id;
    }
}
