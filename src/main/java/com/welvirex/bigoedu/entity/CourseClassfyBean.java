/*
 * Describes one course in a category listing: its id, name, image address, cost, an online/offline
 * marker and a purchase marker. All are stored as strings, with no parsing or checks.
 */
package com.welvirex.bigoedu.entity;

public class CourseClassfyBean {

    /**
     * The purchase state is text, not a boolean, so readers must compare the string themselves.
     */
    private String hasbuy;
    /**
     * The cost stays text, so parse it before doing any arithmetic or comparison.
     */
    private String cost;
    private String course_id;
    private String course_image_url;
    /**
     * The online/offline marker is also a raw string and is never interpreted here.
     */
    private String on_off_line;
    private String course_name;

    public String getCost() {
        return cost;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_image_url() {
        return course_image_url;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getHasbuy() {
        return hasbuy;
    }

    public String getOn_off_line() {
        return on_off_line;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_image_url(String course_image_url) {
        this.course_image_url = course_image_url;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setHasbuy(String hasbuy) {
        this.hasbuy = hasbuy;
    }

    public void setOn_off_line(String on_off_line) {
        this.on_off_line = on_off_line;
    }
}
