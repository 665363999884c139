/*
 * Holds one collected item as plain text fields: its id, its name, a cover image address and a
 * video count, with no checks or defaults.
 */
package com.welvirex.bigoedu.entity;

public class CollectionBean {

    private String mobile_min_cover;
    private String id;
    private String name;
    /**
     * The count is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String video_count;

    public String getId() {
        return id;
    }

    public String getMobile_min_cover() {
        return mobile_min_cover;
    }

    public String getName() {
        return name;
    }

    public String getVideo_count() {
        return video_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile_min_cover(String mobile_min_cover) {
        this.mobile_min_cover = mobile_min_cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }
}
