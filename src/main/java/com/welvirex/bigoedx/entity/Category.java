/*
 * Models a named, coded category with an unlocked flag and a list of lesson sub-categories;
 * unlocked is false until setUnlocked is called.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class Category {
    private String name;
    private String code;
    private boolean unlocked;
    /**
     * This class has no setter for it, so getLessons returns null unless the field is filled some
     * other way.
     */
    private List<CourseSubCategory> lessons;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CourseSubCategory> getLessons() {
        return lessons;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
