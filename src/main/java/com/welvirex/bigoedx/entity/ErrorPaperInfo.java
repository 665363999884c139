/*
 * Carries a reviewed question: its title, type, explanation, correct answer string, options,
 * nested section questions and tags. It is Serializable, so every object placed in its fields must
 * also be serializable for Java serialization to succeed.
 */
package com.welvirex.bigoedx.entity;

import java.io.Serializable;
import java.util.List;

public class ErrorPaperInfo implements Serializable {
    private String title;
    private String type;
    private String explain;
    private List<OptionBean> options;
    /**
     * Nested AnswerQuestion entries let one paper entry hold several sub-questions, each with its
     * own options and content.
     */
    private List<AnswerQuestion> sections;


    /**
     * Tags have only a setter in this class and no getter.
     */
    private List<String> tags;
    /**
     * The answer is kept as a single string, separate from the option list.
     */
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSections(List<AnswerQuestion> sections) {
        this.sections = sections;
    }

    public String getType() {
        return type;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public List<AnswerQuestion> getSections() {
        return sections;
    }

    public String getExplain() {
        return explain;
    }
}
