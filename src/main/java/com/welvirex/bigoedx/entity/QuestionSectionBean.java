/*
 * Read-only titled exam section that holds its list of QuestionBean questions.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class QuestionSectionBean {
    private String title;
    private List<QuestionBean> questions;

    public String getTitle() {
        return title;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }
}
