/*
 * Mirrors the question fields of ErrorPaperInfoBean for a single part. It adds its own id and has
 * no sub_title or answer_analys, so parts cannot nest further and carry no analysis text.
 */
package com.welvirex.bigoedu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one part of a compound wrong question. It is Serializable because the Serializable
 * ErrorPaperInfoBean keeps a list of it.
 */
public class ErrorQuestionBean implements Serializable {
    /**
     * id : 612
     * title_type_id : 5
     * title_type_name : 判断题
     * title : A产品的售价对B产品的需求量就有影
     * options : [{"description":"对","id":"3","is_right":"1","sort":"2"},{"description":"错","id":"4","is_right":"0","sort":"1"}]
     */

    private String id;
    private String title_type_id;
    private String title_type_name;
    private String title;
    /**
     * Options keep the order in which they were given. In the sample, the option with sort "2"
     * comes before the one with sort "1", so order by sort when display order matters.
     */
    private List<OptionBean> options;
    /**
     * right_answers is not in the sample above. A part whose source leaves it out keeps null here,
     * so check for null before reading it.
     */
    private List<String> right_answers;

    public List<String> getRight_answers() {
        return right_answers;
    }

    public void setRight_answers(List<String> right_answers) {
        this.right_answers = right_answers;
    }

    public String getId() {
        return id;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_type_id() {
        return title_type_id;
    }

    public String getTitle_type_name() {
        return title_type_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_type_id(String title_type_id) {
        this.title_type_id = title_type_id;
    }

    public void setTitle_type_name(String title_type_name) {
        this.title_type_name = title_type_name;
    }
}
