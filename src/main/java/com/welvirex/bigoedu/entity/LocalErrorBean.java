/*
 * A LitePal model that holds only a paperid and title_id pair as String columns. These are the
 * same two fields ErrorPaperAlbumBean has, without its content fields.
 */
package com.welvirex.bigoedu.entity;

import org.litepal.crud.DataSupport;

public class LocalErrorBean extends DataSupport  {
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
