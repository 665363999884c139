/*
 * Read-only pair of an answer key and its text; nothing in this class ever assigns either field.
 */
package com.welvirex.bigoedx.entity;

public class AnswerHintBean {

    private String answerKey;
    private String answerText;

    public String getAnswerKey() {
        return answerKey;
    }

    public String getAnswerText() {
        return answerText;
    }
}
