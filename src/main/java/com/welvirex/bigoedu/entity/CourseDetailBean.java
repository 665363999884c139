/*
 * Carries the full detail of one course in plain String fields that are filled through the setters
 * and read through the getters, and no method does more than store or return a value. Numbers,
 * prices and yes/no values are all kept as text, so callers must parse them before doing
 * arithmetic or comparing them.
 */
package com.welvirex.bigoedu.entity;

public class CourseDetailBean {

    /**
     * id : 1
     * name : 2016年高级经济师考试课程
     * mobile_large_cover :
     * orign_price : 20265.00
     * promote_price : 18000.00
     * short_intro : 简介
     * long_intro :
     * online : 0
     * offline : 0
     * study_count : 3502
     * user_system_name :
     * is_collect : 0
     * is_buy : 0
     * is_study : 0
     * default_video_id : 16221
     */

    private String id;
    private String name;
    private String mobile_large_cover;
    /**
     * Prices are text with two decimals. To get the saving in the sample, parse both and subtract:
     * 20265.00 - 18000.00 = 2265.00. Compare prices as numbers, because in text order "9.00" sorts
     * after "18000.00".
     */
    private String orign_price;
    private String promote_price;
    private String short_intro;
    private String long_intro;
    private String online;
    private String offline;
    private String study_count;
    private String user_system_name;
    /**
     * is_collect, is_buy and is_study are "0" in the sample. Compare them with equals and not ==,
     * because they are String objects and == only checks identity.
     */
    private String is_collect;
    private String is_buy;
    private String is_study;
    /**
     * default_video_id holds an id as text, such as "16221", so parse it before any numeric use.
     */
    private String default_video_id;
    /**
     * mobile_min_cover is not in the sample list above. A source that leaves it out keeps it null,
     * which is the value of every field here until its setter runs.
     */
    private String mobile_min_cover;

    public String getDefault_video_id() {
        return default_video_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_study() {
        return is_study;
    }

    public String getLong_intro() {
        return long_intro;
    }

    public String getMobile_large_cover() {
        return mobile_large_cover;
    }

    public String getMobile_min_cover() {
        return mobile_min_cover;
    }

    public String getName() {
        return name;
    }

    public String getOffline() {
        return offline;
    }

    public String getOnline() {
        return online;
    }

    public String getOrign_price() {
        return orign_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getShort_intro() {
        return short_intro;
    }

    public String getStudy_count() {
        return study_count;
    }

    public String getUser_system_name() {
        return user_system_name;
    }

    public void setDefault_video_id(String default_video_id) {
        this.default_video_id = default_video_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_study(String is_study) {
        this.is_study = is_study;
    }

    public void setLong_intro(String long_intro) {
        this.long_intro = long_intro;
    }

    public void setMobile_large_cover(String mobile_large_cover) {
        this.mobile_large_cover = mobile_large_cover;
    }

    public void setMobile_min_cover(String mobile_min_cover) {
        this.mobile_min_cover = mobile_min_cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setOrign_price(String orign_price) {
        this.orign_price = orign_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public void setStudy_count(String study_count) {
        this.study_count = study_count;
    }

    public void setUser_system_name(String user_system_name) {
        this.user_system_name = user_system_name;
    }
}
