/*
 * Describes a splash ad by its start and end time, image and link, all kept as strings.
 */
package com.welvirex.bigoedu.entity;

public class SplashAdInfoBean {
    /**
     * Times default to "-1", and img and url default to an empty string, so the getters return
     * non-null until a setter stores null.
     */
    private String start_time = "-1";
    private String end_time = "-1";
    private String img = "";
    private String url = "";
    public String getEnd_time() {
        return end_time;
    }
    public String getImg() {
        return img;
    }
    public String getStart_time() {
        return start_time;
    }
    public String getUrl() {
        return url;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
