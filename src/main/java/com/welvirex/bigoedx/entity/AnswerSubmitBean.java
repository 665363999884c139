/*
 * Describes a named node carrying tags that may nest further nodes of the same type, forming a
 * tree through its children list.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class AnswerSubmitBean {
    private String name;
    private List<String> tags;

    private List<AnswerSubmitBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setChildren(List<AnswerSubmitBean> children) {
        this.children = children;
    }
}
