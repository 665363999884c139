/*
 * Represents a second-level category node with an id, a title, a chosen flag and a list of
 * CourseClassfyThirdBean children below it.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CourseClassfySecondBean {

    private String id;
    private String title;
    /**
     * This is false by default and changes only through setChoiced.
     */
    private boolean isChoiced;
    /**
     * No list is created by default, so the children stay null until setChild is called.
     */
    private List<CourseClassfyThirdBean> child;

    public List<CourseClassfyThirdBean> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChoiced() {
        return isChoiced;
    }

    public void setChild(List<CourseClassfyThirdBean> child) {
        this.child = child;
    }

    public void setChoiced(boolean choiced) {
        isChoiced = choiced;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
