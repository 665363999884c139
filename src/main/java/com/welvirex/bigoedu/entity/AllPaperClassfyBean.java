/*
 * Holds one node of a category tree: an id, a title, a selection flag and a list of child nodes of
 * the same type, so nesting can go to any depth through getChild.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class AllPaperClassfyBean {

    private String id;
    private String title;
    private boolean isSelect;
    /**
     * No list is created by default, so this stays null until setChild is called.
     */
    private List<AllPaperClassfyBean> child;

    public List<AllPaperClassfyBean> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChild(List<AllPaperClassfyBean> child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
