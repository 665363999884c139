/*
 * Holds a course catalogue reply: a text flag for whether chapters exist, and an untyped list that
 * callers must cast before use.
 */
package com.welvirex.bigoedu.entity;

public class CourseCatlogBean {
    private String is_chapter;
    private Object list;

    /**
     * 是否有章节
     */
    public String getIs_chapter() {
        return is_chapter;
    }

    public Object getList() {
        return list;
    }

    public void setIs_chapter(String is_chapter) {
        this.is_chapter = is_chapter;
    }

    public void setList(Object list) {
        this.list = list;
    }
}
