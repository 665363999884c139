/*
 * LitePal-persisted summary row for one exam, holding its id, name and count. All three are
 * strings, so any numeric use of exam_count needs the caller to parse it.
 */
package com.welvirex.bigoedx.entity;

import org.litepal.crud.DataSupport;

public class ErrorPaperBean extends DataSupport {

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
