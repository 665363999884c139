/*
 * Tree node with an id, a name, an optional url, an expanded flag and a child list of the same
 * type, so one root can describe a whole nested menu.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class NestedItemBean {
    private String id;
    private String name;
    /**
     * Null until setChildren runs, so a leaf may hold either null or an empty list, and any walk
     * over the tree must null-check each level.
     */
    private List<NestedItemBean> children;
    private boolean expanded;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChildren(List<NestedItemBean> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NestedItemBean> getChildren() {
        return children;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
