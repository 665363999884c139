/*
 * Holds one entry of a course list: id, name, small cover, two prices and the online and offline
 * values, all as Strings with plain getters and setters. CourseListBean keeps a list of these
 * entries.
 */
package com.welvirex.bigoedu.entity;

public class CourseItemBean {
    /**
     * id : 5
     * name : 注册会计师
     * mobile_min_cover :
     * orign_price : 4068.00
     * promote_price : 3616.00
     * online : 0
     * offline : 0
     */

    private String id;
    private String name;
    private String mobile_min_cover;
    /**
     * Both prices are text such as "4068.00" and "3616.00". Parse them, for example with
     * BigDecimal, before subtracting; for this sample the result is 452.00.
     */
    private String orign_price;
    private String promote_price;
    private String online;
    private String offline;

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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
}
