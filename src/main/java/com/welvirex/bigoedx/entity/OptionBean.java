/*
 * LitePal-persisted, Serializable answer option with an id, a description, a sort key and an
 * is_right marker. All four are strings and none is parsed here. Sort values therefore compare as
 * text unless the caller converts them; as text, "10" orders before "2".
 */
package com.welvirex.bigoedx.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class OptionBean extends DataSupport implements Serializable{

    private String description;
    private String id;
    private String is_right;
    private String sort;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIs_right() {
        return is_right;
    }

    public String getSort() {
        return sort;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
