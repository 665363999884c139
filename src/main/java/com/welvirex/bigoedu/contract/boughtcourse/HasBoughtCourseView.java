/*
 * Declares the bought-courses list as a paged view. The caller installs an item click listener and
 * a DismissCallback for next-page requests, then pushes each list of HasBuyBean through
 * showCourses and toggles the empty state and the loading indicators.
 */
package com.welvirex.bigoedu.contract.boughtcourse;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.HasBuyCourseMvp;
import com.welvirex.bigoedu.entity.HasBuyBean;

import java.util.List;

public interface HasBoughtCourseView {
    void setPresenter(HasBuyCourseMvp.HasBoughtCourseContract presenter);

    void setItemClickListener(AdapterView.OnItemClickListener clickListener);

    /**
     * The callback runs when the list asks for the next page.
     */
    void setListLoadCallback(DismissCallback dismissCallback);

    /**
     * Receives the course id as a string.
     */
    void openCourseDetail(String courseId);

    void showCourses(List<HasBuyBean> courses);

    void showNoData();

    void hideNoData();

    /**
     * This pair is separate from showListLoading and hideListLoading, so the two indicators can be
     * toggled independently.
     */
    void showLoading();

    void hideLoading();

    /**
     * Called when a page was full, so more may follow.
     */
    void showListLoading();

    /**
     * Called when the last page has been loaded.
     */
    void hideListLoading();
}
