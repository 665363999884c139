/*
 * Wraps a list of ClassifyGroupBean groups, which getGroups returns.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ItemPriceFilter {
    private List<ClassifyGroupBean> items;

    public List<ClassifyGroupBean> getGroups() {
        return items;
    }
}
