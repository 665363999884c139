/*
 * Tree bean: a chapter holds its sections in child, and each section is the same type, so the tree
 * can nest further.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

/**
 * A chapter test with its section tests as children. total is the number of questions, kept as
 * text. open is a UI flag for an expanded group.
 */
public class PaperTestBean {
    private String id;
    private String name;
    /**
     * Parse this before doing arithmetic; Integer.parseInt throws on text that is not a number.
     */
    private String total;
    /**
     * Has a setter but no getter here. It starts false, so groups begin collapsed.
     */
    private boolean open;
    /**
     * May be null for a leaf, so check it before iterating.
     */
    private List<PaperTestBean> child;

    public List<PaperTestBean> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public void setChild(List<PaperTestBean> child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
