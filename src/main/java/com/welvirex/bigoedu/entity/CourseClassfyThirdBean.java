/*
 * Mutable bean with plain accessors. No method checks or changes its values, so a null id or title
 * passes straight through.
 */
package com.welvirex.bigoedu.entity;

/**
 * A third-level course category. isChoiced is a UI selection flag.
 */
public class CourseClassfyThirdBean {
    private String id;
    private String title;
    private boolean isChoiced;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * False until setChoiced is called, since a boolean field starts false.
     */
    public boolean isChoiced() {
        return isChoiced;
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
