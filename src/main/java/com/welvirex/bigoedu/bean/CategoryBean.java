/*
 * Holds an id and a video_title as strings with no checks; both stay null until set.
 */
package com.welvirex.bigoedu.bean;

public class CategoryBean {

    private String id;
    private String video_title;

    public String getId() {
        return id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
