package com.welvirex.bigoedu.entity;

/**
 * Pairs a paper name with its id, and the name of the category it is in.
 */
public class HotPaperBean {

    private String exam_name;
    private String exam_id;
    private String cate_name;

    public String getCate_name() {
        return cate_name;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }
}
