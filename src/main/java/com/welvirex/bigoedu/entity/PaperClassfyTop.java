/*
 * Read-only bean. The children list is returned exactly as stored, so callers must handle null as
 * well as an empty list.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

/**
 * A paper category with its sub-categories; children is empty or missing when the category holds
 * papers directly.
 */
public class PaperClassfyTop {
    private String title;
    private List<PaperClassfyBean> children;

    public List<PaperClassfyBean> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }
}
