/*
 * Holds one paper: paper_id, count and score as strings, and a list of QuestionTypeListBean groups
 * that each hold SingleQuestionBean items, giving a paper, question type, question hierarchy.
 */
package com.welvirex.bigoedu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a PaperBean walks into question and each of its elements, so every element
 * type down the tree must also be Serializable for writing to succeed.
 */
public class PaperBean implements Serializable {
    private String paper_id;
    private String count;
    private String score;
    private List<QuestionTypeListBean> question;

    public String getCount() {
        return count;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public List<QuestionTypeListBean> getQuestion() {
        return question;
    }

    public String getScore() {
        return score;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setQuestion(List<QuestionTypeListBean> question) {
        this.question = question;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
