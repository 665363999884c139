/*
 * Wraps a single album_category string behind a getter and setter; it is null until set.
 */
package com.welvirex.bigoedu.bean;

public class CategoryIDBean {
    private String album_category;

    public String getAlbum_category() {
        return album_category;
    }

    public void setAlbum_category(String album_category) {
        this.album_category = album_category;
    }
}
