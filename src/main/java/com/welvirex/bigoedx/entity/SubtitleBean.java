/*
 * Title and subtitle pair; only the subtitle can be set here, since the title has no setter.
 */
package com.welvirex.bigoedx.entity;

public class SubtitleBean {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
