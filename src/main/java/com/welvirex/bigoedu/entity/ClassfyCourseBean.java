/*
 * Pairs a category id and title with the list of CourseItemBean entries filed under it. It is a
 * plain container with no logic of its own.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class ClassfyCourseBean {
    private String id;
    private String title;
    private List<CourseItemBean> list;

    public String getId() {
        return id;
    }

    public List<CourseItemBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<CourseItemBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
