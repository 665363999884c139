/*
 * Plain mutable bean whose accessors store and return id, name and classfy unchanged, nulls
 * included.
 */
package com.welvirex.bigoedu.entity;

/**
 * One paper in a category's paper list, with the name of its category.
 */
public class PaperListBean {
    private String id;
    private String name;
    /**
     * Kept on each paper, so every row can show its own category.
     */
    private String classfy;

    public String getClassfy() {
        return classfy;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setClassfy(String classfy) {
        this.classfy = classfy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
