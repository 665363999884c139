package com.welvirex.bigoedx.f;

/**
 * Lets a view display a related course given its id string.
 */
public interface CourseRelateViewContract {

    void showCourse(String courseId);
}
