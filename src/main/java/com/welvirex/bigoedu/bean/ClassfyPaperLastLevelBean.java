/*
 * Carries one exam paper entry as five strings (describe, id, name, price, is_buy), each with a
 * plain getter and setter. Nothing here parses, checks or converts the values, so callers must
 * read any numeric price or purchase flag themselves.
 */
package com.welvirex.bigoedu.bean;

public class ClassfyPaperLastLevelBean {
    private String exam_describe;
    private String exam_id;
    private String exam_name;
    private String exam_price;
    private String is_buy;

    public String getExam_describe() {
        return exam_describe;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_price() {
        return exam_price;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setExam_describe(String exam_describe) {
        this.exam_describe = exam_describe;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setExam_price(String exam_price) {
        this.exam_price = exam_price;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }
}
