/*
 * Holds four strings for one BannerBean content item (banner, banner_title, banner_value_type and
 * banner_value), each stored as given.
 */
package com.welvirex.bigoedu.entity;

public class BannerDetailBean {

    private String banner;
    private String banner_title;
    /**
     * banner_value_type is a String, so choosing how to use banner_value means comparing text, and
     * nothing here checks that the two agree.
     */
    private String banner_value_type;
    private String banner_value;

    public String getBanner() {
        return banner;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public String getBanner_value() {
        return banner_value;
    }

    public String getBanner_value_type() {
        return banner_value_type;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public void setBanner_value(String banner_value) {
        this.banner_value = banner_value;
    }

    public void setBanner_value_type(String banner_value_type) {
        this.banner_value_type = banner_value_type;
    }

    @Override
    public String toString() {
        // Prints banner, banner_value_type and banner_value, each in single quotes, so a null
        // shows as 'null'.
        return "BannerDetailBean{" +
                "banner='" + banner + '\'' +
                ", banner_value_type='" + banner_value_type + '\'' +
                ", banner_value='" + banner_value + '\'' +
                '}';
    }
}
