/*
 * Named group holding a list of ClassifyItem entries; it is read-only, with no setters.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ClassifyGroupBean {
    private String name;
    private List<ClassifyItem> items;

    public String getName() {
        return name;
    }

    public List<ClassifyItem> getItems() {
        return items;
    }
}
