/*
 * Holds a catalog group's name and its course items; both are read-only here.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class CourseCatalogBean {
    private String name;
    private List<CourseItem2> items;

    public String getName() {
        return name;
    }

    public List<CourseItem2> getItems() {
        return items;
    }
}
