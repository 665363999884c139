/*
 * Loads one course by its id for display, and opens the course's long introduction on request.
 */
package com.welvirex.bigoedu.contract.intro;

/**
 * Introduction tab of the course detail (CourseDetailFragment), implemented by
 * CourseDetailPresenter2.
 */
public interface CourseDetailPresenterApi {
    void loadDetail(String courseId);

    void showLongIntro();
}
