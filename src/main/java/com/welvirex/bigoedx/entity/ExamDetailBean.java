/*
 * Read-only exam description with an id, a name, a title and its ordered list of
 * QuestionSectionBean sections, each of which holds its own questions.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ExamDetailBean {
    private String id;
    private String name;
    private String title;
    private List<QuestionSectionBean> sections;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public List<QuestionSectionBean> getSections() {
        return sections;
    }

    public String getName() {
        return name;
    }
}
