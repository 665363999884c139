package com.welvirex.bigoedu.contract.classfy;

/**
 * Course home tab (CourseRecycleFragment), implemented by CourseClassfyPresenter.
 */
public interface CourseRecyclePresenterApi {
    /**
     * Attaches the listeners and loads the banners, categories and courses.
     */
    void onAttach();

    /**
     * Loads again after a network error.
     */
    void onRetry();
}
