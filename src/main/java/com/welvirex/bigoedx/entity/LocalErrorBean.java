/*
 * LitePal-persisted marker that pairs a paper id with a question id, both as strings. Nothing here
 * stops the same pair from being saved twice.
 */
package com.welvirex.bigoedx.entity;

import org.litepal.crud.DataSupport;

public class LocalErrorBean extends DataSupport {
    private String paperid;
    private String title_id;

    public String getPaperid() {
        return paperid;
    }

    public String getTitle_id() {
        return title_id;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
