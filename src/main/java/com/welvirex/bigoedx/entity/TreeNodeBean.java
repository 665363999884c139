/*
 * Tree node with a name, an id, an expanded flag and a child list of the same type, so one root
 * can describe a whole tree. children stays null until setChildren is called, so a recursive walk
 * must null-check each node.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class TreeNodeBean {
    private String name;
    private String id;
    private List<TreeNodeBean> children;
    private boolean expanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChildren(List<TreeNodeBean> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<TreeNodeBean> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
