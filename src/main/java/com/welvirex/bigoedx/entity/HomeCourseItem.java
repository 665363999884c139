/*
 * Describes a course card: title, cover, teacher, intro, price, category, level, duration,
 * summary, total, chapters and a last-update string, each behind plain accessors with no
 * validation.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class HomeCourseItem {

    private String title;
    private String cover;
    private String teacher;
    private String intro;
    /**
     * The price is kept as a string, so no numeric formatting or arithmetic happens in this class.
     */
    private String price;
    private String category;
    private String level;

    private String summary;
    /**
     * This field has no access modifier, so code in the same package can read or replace it
     * directly without the accessors.
     */
    List<BannerItem> chapters;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacher() {
        return teacher;
    }


    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }


    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * It is declared after its accessors, which is allowed because Java field order does not
     * affect access from methods.
     */
    private String duration;

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }


    /**
     * Level has a setter but no getter in this class.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * An int that reads 0 until setTotal is called.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public void setChapters(List<BannerItem> chapters) {
        this.chapters = chapters;
    }

    public List<BannerItem> getChapters() {
        return chapters;
    }


    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Returns the lastUpdate field, which is set through setLastUpdate.
     */
    public String getSummaryText() {
        return lastUpdate;
    }

    private String lastUpdate;

}
