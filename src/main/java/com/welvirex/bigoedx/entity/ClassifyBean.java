/*
 * Read-only category holding an id, a name and a list of CourseItem2 questions; the list stays
 * null unless it is filled from outside this class.
 */
package com.welvirex.bigoedx.entity;

import java.util.List;

public class ClassifyBean {
    private String id;
    private String name;
    private List<CourseItem2> questions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CourseItem2> getQuestions() {
        return questions;
    }
}
