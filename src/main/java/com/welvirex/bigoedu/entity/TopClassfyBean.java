/*
 * Category bean with plain accessors. cover has a getter but no setter, so only code that fills
 * the field directly can set it.
 */
package com.welvirex.bigoedu.entity;

/**
 * A top-level paper category with its cover image. The id "-1" is kept for the "more" entry.
 */
public class TopClassfyBean {
    private String id;
    private String title;
    private String cover;

    public String getCover() {
        return cover;
    }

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
