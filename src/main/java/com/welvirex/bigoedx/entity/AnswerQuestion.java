/*
 * Holds one question of a paper: its id, type, text content, section title, option list and tags.
 * It has plain getters and setters with no checks, so any field stays null until it is set.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class AnswerQuestion {
    private String id;
    private String type;
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show here.
     */
    private List<OptionBean> options;
    private String content;
    private String sectionTitle;
     private List<String> tags;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public void setType(String type) {
        this.type = type;
    }
}
