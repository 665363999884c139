/*
 * Read-only holder for a single name string.
 */
package com.welvirex.bigoedx.entity;

public class SimpleNameBean {
    private String name;

    public String getName() {
        return name;
    }
}
