/*
 * Holds a module's id, title and video URL; id has no setter here, so it stays null unless it is
 * filled from outside.
 */
package com.welvirex.bigoedx.entity;

public class ModuleBean {
    private String id;
    private String title;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
