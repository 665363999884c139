/*
 * Carries one course album entry as ten string fields with plain getters and setters. No value is
 * parsed or validated here, so price, video_cont and is_buy stay text and any conversion happens
 * in callers.
 */
package com.welvirex.bigoedu.bean;

public class CoureseItemBean {
    private String uid;
    private String id;
    private String album_title;
    private String album_intro;
    private String price;
    /**
     * cover, large_cover and min_cover are three independent strings. Setting one leaves the
     * others unchanged, and nothing here falls back from one to another when a value is null.
     */
    private String cover;
    private String large_cover;
    private String min_cover;
    private String video_cont;
    /**
     * Held as a string, not a boolean, so callers compare its text to decide purchase state.
     */
    private String is_buy;

    public String getAlbum_intro() {
        return album_intro;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getLarge_cover() {
        return large_cover;
    }

    public String getMin_cover() {
        return min_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getUid() {
        return uid;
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

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setLarge_cover(String large_cover) {
        this.large_cover = large_cover;
    }

    public void setMin_cover(String min_cover) {
        this.min_cover = min_cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo_cont(String video_cont) {
        this.video_cont = video_cont;
    }
}
