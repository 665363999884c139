/*
 * Holds one option record: ids, content, an is_right string and an int tying it to a
 * SingleQuestionBean. Extending LitePal's DataSupport makes it a LitePal model that can be saved
 * to and loaded from the local database, and Serializable lets it be written with Java
 * serialization.
 */
package com.welvirex.bigoedu.bean;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class OptionBean extends DataSupport implements Serializable {
    private String option_item_id;

    private String option_id;

    private String option_content;

    /**
     * is_right is a String, so a test for a right option compares text rather than reading a
     * boolean.
     */
    private String is_right;

    private int SingleQuestionBean_id;  //所属于的实体类的id

    public String getIs_right() {
        return is_right;
    }

    public String getOption_content() {
        return option_content;
    }

    public String getOption_id() {
        return option_id;
    }

    public String getOption_item_id() {
        return option_item_id;
    }

    public int getSingleQuestionBean_id() {
        return SingleQuestionBean_id;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public void setOption_content(String option_content) {
        this.option_content = option_content;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public void setOption_item_id(String option_item_id) {
        this.option_item_id = option_item_id;
    }

    /**
     * The parameter starts with a lower-case s and the field with a capital S, so this plain
     * assignment reaches the field without needing this.
     */
    public void setSingleQuestionBean_id(int singleQuestionBean_id) {
        SingleQuestionBean_id = singleQuestionBean_id;
    }
}
