/*
 * Groups questions under one category, carrying the category's id, name, title_type_id and the
 * list of QuestionBean items it holds.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class QuestionClassfyBean {
    private String id;
    private String name;
    private List<QuestionBean> title;
    private String title_type_id;
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    /**
     * Returns the stored list, which may be null, with no empty-list fallback like QuestionBean's
     * getters have.
     */
    public List<QuestionBean> getTitle() {
        return title;
    }
    public String getTitle_type_id() {
        return title_type_id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTitle(List<QuestionBean> title) {
        this.title = title;
    }
    public void setTitle_type_id(String title_type_id) {
        this.title_type_id = title_type_id;
    }
}
