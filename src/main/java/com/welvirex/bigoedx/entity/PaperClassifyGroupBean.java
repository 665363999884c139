/*
 * Read-only category with an id, a name and the PaperClassfyDetailBean entries it groups. The
 * items list stays null unless it is filled from outside this class.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class PaperClassifyGroupBean {
    private String id;
    private String name;
    private List<PaperClassfyDetailBean> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PaperClassfyDetailBean> getItems() {
        return items;
    }
}
