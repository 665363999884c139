/*
 * Models one row of a mixed category screen. The int types field says which of the five row kinds
 * it is, while course fields, category fields, a title and an ad list sit side by side in the same
 * object. Readers should switch on getTypes against the constants below before choosing which
 * fields to read. The class itself never checks that types matches a constant or that the matching
 * fields are filled.
 */
package com.welvirex.bigoedu.entity;

import java.util.List;

public class CourseClassfyChange {

    /**
     * These are the allowed values for types, the distinct ints 1 to 5. A new object has types 0
     * until setTypes is called, and 0 matches none of them.
     */
    public static final int TITLE_TYPE = 1;
    public static final int GRIDE_TYPE = 2;
    public static final int AD_SCROLL_TYPE = 3;
    public static final int AD_PULL_TYPE = 4;
    public static final int CLASSFY_TYPE = 5;


    private String id;
    private String name;
    private String online;
    private String offline;
    private String mo_icon_url;
    private String mobile_min_cover;
    /**
     * Both the original and the promoted price are kept as text, so compare or subtract them only
     * after parsing.
     */
    private String orign_price;
    private String promote_price;
    private String title;
    private String titleId;
    private int types;
    /**
     * Unlike the other fields this one is package-private, so code in this package can read or
     * replace it without the getter.
     */
    List<BannerDetailBean> adList;

    public List<BannerDetailBean> getAdList() {
        return adList;
    }

    public String getId() {
        return id;
    }

    public String getMo_icon_url() {
        return mo_icon_url;
    }

    public String getMobile_min_cover() {
        return mobile_min_cover;
    }

    public String getName() {
        return name;
    }

    public String getOffline() {
        return offline;
    }

    public String getOnline() {
        return online;
    }

    public String getOrign_price() {
        return orign_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleId() {
        return titleId;
    }

    public int getTypes() {
        return types;
    }

    public void setAdList(List<BannerDetailBean> adList) {
        this.adList = adList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMo_icon_url(String mo_icon_url) {
        this.mo_icon_url = mo_icon_url;
    }

    public void setMobile_min_cover(String mobile_min_cover) {
        this.mobile_min_cover = mobile_min_cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setOrign_price(String orign_price) {
        this.orign_price = orign_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setTypes(int types) {
        this.types = types;
    }
}
