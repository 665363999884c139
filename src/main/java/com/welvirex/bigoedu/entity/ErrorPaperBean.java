/*
 * A LitePal model, also usable as a parsed record, for one exam entry with its id, name and a
 * count, all stored as String columns.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

public class ErrorPaperBean extends DataSupport {


    /**
     * exam_count : 2
     * exam_id : 11
     * exam_name : 三级营养师
     */

    private String exam_count;
    private String exam_id;
    private String exam_name;

    public String getExam_count() {
        return exam_count;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_count(String exam_count) {
        this.exam_count = exam_count;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }
}
