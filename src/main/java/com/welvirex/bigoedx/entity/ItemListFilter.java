/*
 * Wraps a list of ClassifyItem entries, which getGroups returns.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ItemListFilter {
    private List<ClassifyItem> items;

    public List<ClassifyItem> getGroups() {
        return items;
    }
}
