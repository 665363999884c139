package com.welvirex.bigoedu.contract.coursesearch;

import com.welvirex.bigoedu.contract.courselist.CourseListView;

/**
 * Driven by CourseListPresenter through courselist.CourseListView.
 */
public interface CourseSearchView extends CourseListView {
}
