/*
 * Holds one course summary: id, name, small cover and video_count, all as Strings set and read
 * through plain accessors.
 */
package com.welvirex.bigoedu.entity;

public class HasBuyBean {

    /**
     * id : 1
     * name : 2016年高级经济师考试课程
     * mobile_min_cover :
     * video_count : 6
     */

    private String id;
    private String name;
    private String mobile_min_cover;
    /**
     * video_count is text such as "6". Integer.parseInt turns it into a number and throws
     * NumberFormatException on null or empty text.
     */
    private String video_count;

    public String getId() {
        return id;
    }

    public String getMobile_min_cover() {
        return mobile_min_cover;
    }

    public String getName() {
        return name;
    }

    public String getVideo_count() {
        return video_count;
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

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }
}
