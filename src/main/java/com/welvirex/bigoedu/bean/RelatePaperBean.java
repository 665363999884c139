/*
 * Holds one paper entry as three strings (exam_describe, exam_name and exam_id), the same fields
 * as HasBuyExerciseBean without its hasfinish flag.
 */
package com.welvirex.bigoedu.bean;

public class RelatePaperBean {

    private String exam_describe;
    private String exam_name;
    private String exam_id;

    public String getExam_describe() {
        return exam_describe;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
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
}
