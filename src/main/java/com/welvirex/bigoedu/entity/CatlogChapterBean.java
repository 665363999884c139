/*
 * Groups catalogue entries under one chapter: its id, its name, and the CatlogBean list that the
 * chapter adapter hands to a nested list, indexing it by the tapped row.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CatlogChapterBean {
    private String id;
    private String ch_name;
    private List<CatlogBean> album_list;

    public List<CatlogBean> getAlbum_list() {
        return album_list;
    }

    public String getCh_name() {
        return ch_name;
    }

    public String getId() {
        return id;
    }

    public void setAlbum_list(List<CatlogBean> album_list) {
        this.album_list = album_list;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public void setId(String id) {
        this.id = id;
    }


}
