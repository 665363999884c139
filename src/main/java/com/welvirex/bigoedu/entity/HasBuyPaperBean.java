/*
 * Read-only from outside: id and name have no setters and start as null.
 */
package com.welvirex.bigoedu.entity;

/**
 * Holds one bought paper, or one paper linked to a course.
 */
public class HasBuyPaperBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
