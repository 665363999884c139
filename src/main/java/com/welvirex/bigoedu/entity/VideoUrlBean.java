/*
 * Carries only a video's id, address and title as strings; unlike VideoInfoBean, it has no
 * introduction field.
 */
package com.welvirex.bigoedu.entity;

public class VideoUrlBean {
    private String id;
    private String video_address;
    private String video_title;
    public String getId() {
        return id;
    }
    public String getVideo_address() {
        return video_address;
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
    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }
}
