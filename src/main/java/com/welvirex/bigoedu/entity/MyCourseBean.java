/*
 * Holds one course summary: id, name, small cover and study_video_num, all as Strings through
 * plain accessors.
 */
package com.welvirex.bigoedu.entity;

public class MyCourseBean {


    /**
     * id : 1
     * name : 2016年高级经济师考试课程
     * mobile_min_cover :
     * study_video_num : 6
     */

    private String id;
    private String name;
    private String mobile_min_cover;
    /**
     * study_video_num is text such as "6". Integer.parseInt turns it into a number and throws
     * NumberFormatException on null or empty text.
     */
    private String study_video_num;

    public String getId() {
        return id;
    }

    public String getMobile_min_cover() {
        return mobile_min_cover;
    }

    public String getName() {
        return name;
    }

    public String getStudy_video_num() {
        return study_video_num;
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

    public void setStudy_video_num(String study_video_num) {
        this.study_video_num = study_video_num;
    }
}
