/*
 * Holds one course category as plain text fields: its id, its title and an icon image address. No
 * field is checked or given a default, so any of them may be null.
 */
package com.welvirex.bigoedu.entity;

public class CourseClassfy {

    private String id;
    private String title;
    private String mo_icon_url;

    public String getId() {
        return id;
    }

    public String getMo_icon_url() {
        return mo_icon_url;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMo_icon_url(String mo_icon_url) {
        this.mo_icon_url = mo_icon_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
