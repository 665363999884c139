/*
 * Represents one lesson under a category, identified by name and code, with a finished flag that
 * stays false until setFinished is called.
 */
package com.welvirex.bigoedx.entity;

public class CourseSubCategory {
    private String name;
    private String code;
    private boolean finished;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isFinished() {
        return finished;
    }
}
