/*
 * Holds one course entry as five strings, with no checks. Four of them, min_cover, album_title,
 * album_intro and video_cont, carry the same names as fields of CourseDetailBean.
 */
package com.welvirex.bigoedu.bean;

public class HasBuyCourseBean {
    /**
     * id is a String, so any lookup by it compares text, and "07" and "7" count as different ids.
     */
    private String id;

    private String min_cover;

    private String album_title;

    private String album_intro;

    private String video_cont;

    public String getAlbum_intro() {
        return album_intro;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getId() {
        return id;
    }

    public String getMin_cover() {
        return min_cover;
    }

    public String getVideo_cont() {
        return video_cont;
    }

    public void setAlbum_intro(String album_intro) {
        this.album_intro = album_intro;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMin_cover(String min_cover) {
        this.min_cover = min_cover;
    }

    public void setVideo_cont(String video_cont) {
        this.video_cont = video_cont;
    }
}
