/*
 * Titled group of KeyValueBean entries; it is read-only, with no setters.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ItemGroupBean {
    private String title;
    private List<KeyValueBean> items;

    public String getTitle() {
        return title;
    }

    public List<KeyValueBean> getItems() {
        return items;
    }
}
