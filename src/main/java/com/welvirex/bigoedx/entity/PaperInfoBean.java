/*
 * Mutable paper record of an id, a name and content text, with plain getters and setters and no
 * checks.
 */
package com.welvirex.bigoedx.entity;

public class PaperInfoBean {
    private String id;
    private String name;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
