/*
 * Holds one banner record: its id, title and place, flag, timestamp and ordering strings, and a
 * list of BannerDetailBean content entries, all reached only through getters and setters. No
 * method checks or converts a value, so each setter stores what it is given, nulls included.
 * toString joins every field into one line for logging.
 */
package com.welvirex.bigoedu.bean;

import com.welvirex.bigoedu.entity.BannerDetailBean;

import java.util.List;

public class BannerBean {

    /**
     * Every field here is a String, flags and times included, so a caller that needs a number or
     * boolean must parse it first; as text, display_order "10" compares before "9".
     */
    private String ad_id;
    private String title;
    private String place;
    private String is_active;
    private String is_closable;
    private String ctime;
    private String mtime;
    private String display_order;
    private String display_type;
    private String code;
    private String msg;
    /**
     * Stays null until setContent is called, so a caller iterating it must check for null, while
     * an empty list simply yields no entries.
     */
    private List<BannerDetailBean> content;

    public String getAd_id() {
        return ad_id;
    }

    public String getCode() {
        return code;
    }

    public List<BannerDetailBean> getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDisplay_order() {
        return display_order;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getIs_closable() {
        return is_closable;
    }

    public String getMsg() {
        return msg;
    }

    public String getMtime() {
        return mtime;
    }

    public String getPlace() {
        return place;
    }

    public String getTitle() {
        return title;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(List<BannerDetailBean> content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDisplay_order(String display_order) {
        this.display_order = display_order;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public void setIs_closable(String is_closable) {
        this.is_closable = is_closable;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Strings print in single quotes, but content prints bare through the list's own toString.
        // For standard lists such as ArrayList, that prints each BannerDetailBean's toString
        // inside brackets, and a null list prints as content=null.
        return "BannerBean{" +
                "ad_id='" + ad_id + '\'' +
                ", title='" + title + '\'' +
                ", place='" + place + '\'' +
                ", is_active='" + is_active + '\'' +
                ", is_closable='" + is_closable + '\'' +
                ", ctime='" + ctime + '\'' +
                ", mtime='" + mtime + '\'' +
                ", display_order='" + display_order + '\'' +
                ", display_type='" + display_type + '\'' +
                ", content=" + content +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

}
