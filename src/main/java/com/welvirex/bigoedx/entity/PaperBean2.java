/*
 * Read-only paper reference holding only an id and a name.
 */
package com.welvirex.bigoedx.entity;

public class PaperBean2 {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
