/*
 * Describes a video by its id, title, introduction and address strings, and toString renders all
 * four on one line.
 */
package com.welvirex.bigoedu.entity;

public class VideoInfoBean {
    private String id;
    private String video_title;
    private String video_intro;
    private String video_address;
    public String getId() {
        return id;
    }
    public String getVideo_address() {
        return video_address;
    }
    public String getVideo_intro() {
        return video_intro;
    }
    public String getVideo_title() {
        return video_title;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setVideo_address(String video_address) {
        this.video_address = video_address;
    }
    public void setVideo_intro(String video_intro) {
        this.video_intro = video_intro;
    }
    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as null inside them,
        // e.g. id='null', video_title='null'.
        return "VideoInfoBean{" +
                "id='" + id + '\'' +
                ", video_title='" + video_title + '\'' +
                ", video_intro='" + video_intro + '\'' +
                ", video_address='" + video_address + '\'' +
                '}';
    }
}
