/*
 * Read-only holder for a single label string.
 */
package com.welvirex.bigoedx.entity;

public class LabelBean {
    private String label;

    public String getLabel() {
        return label;
    }
}
