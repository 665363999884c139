/*
 * Plain bean whose getters and setters store and return id and title unchanged, nulls included.
 */
package com.welvirex.bigoedu.entity;

/**
 * A paper sub-category, shown as one tab of its parent category.
 */
public class PaperClassfyBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
