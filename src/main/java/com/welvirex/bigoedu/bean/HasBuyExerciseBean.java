/*
 * Holds one exercise entry as three strings (exam_describe, exam_id and exam_name) plus a
 * hasfinish flag.
 */
package com.welvirex.bigoedu.bean;

public class HasBuyExerciseBean {
    private String exam_describe;

    private String exam_id;

    private String exam_name;

    /**
     * A primitive boolean, so it is false until set and can never be null; its getter takes the
     * isX form, isHasfinish, not getHasfinish.
     */
    private boolean hasfinish;

    public String getExam_describe() {
        return exam_describe;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public boolean isHasfinish() {
        return hasfinish;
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

    public void setHasfinish(boolean hasfinish) {
        this.hasfinish = hasfinish;
    }
}
