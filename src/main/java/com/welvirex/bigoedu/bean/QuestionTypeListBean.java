/*
 * Holds one group of questions: a type id, a title, sum and score as strings, and the group's
 * SingleQuestionBean items in question_list.
 */
package com.welvirex.bigoedu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so that a PaperBean holding it can be serialized; writing goes on into each
 * SingleQuestionBean in question_list, which must be serializable too. With no serialVersionUID
 * declared, the JVM derives one from the class shape, so changing the fields breaks reading of
 * copies written before.
 */
public class QuestionTypeListBean implements Serializable {
    private String question_type_id;
    private String sum;
    private String score;
    private String question_type_title;
    private List<SingleQuestionBean> question_list;

    public List<SingleQuestionBean> getQuestion_list() {
        return question_list;
    }

    public String getQuestion_type_id() {
        return question_type_id;
    }

    public String getQuestion_type_title() {
        return question_type_title;
    }

    public String getScore() {
        return score;
    }

    public String getSum() {
        return sum;
    }

    public void setQuestion_list(List<SingleQuestionBean> question_list) {
        this.question_list = question_list;
    }

    public void setQuestion_type_id(String question_type_id) {
        this.question_type_id = question_type_id;
    }

    public void setQuestion_type_title(String question_type_title) {
        this.question_type_title = question_type_title;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
