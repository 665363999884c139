/*
 * start only attaches the listeners and shows loading, so loadCourses must also be called for data
 * to arrive, and it can be called again alone to reload. HasBuyCourseView adds no methods to
 * HasBoughtCourseView.
 */
package com.welvirex.bigoedu.contract;

import com.welvirex.bigoedu.contract.boughtcourse.HasBoughtCourseView;

/**
 * Bought courses tab (HasBuyCourseFragment). The screen is driven by HasBoughtCoursePresenter
 * through boughtcourse.HasBoughtCourseView.
 */
public interface HasBuyCourseMvp {
    interface HasBoughtCourseContract {
        /**
         * Attaches the list listeners and shows the loading state; loadCourses makes the request.
         */
        void start();

        void loadCourses();
    }

    interface HasBuyCourseView extends HasBoughtCourseView {
    }
}
