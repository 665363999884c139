/*
 * Offers a single entry point, bindListeners, which takes no argument and returns nothing.
 */
package com.welvirex.bigoedu.contract.coursesearch;

/**
 * Course search (CourseSearchActivity), implemented by CourseListPresenter.
 */
public interface CourseListPresenterApi {
    void bindListeners();
}
