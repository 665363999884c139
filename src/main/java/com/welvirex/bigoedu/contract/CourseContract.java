/*
 * The presenter side is a set of entry points that the tab calls on lifecycle steps and user
 * actions. CourseView adds no methods to mycourse.CourseView.
 */
package com.welvirex.bigoedu.contract;

/**
 * My courses tab (MyCourseFragment). The screen is driven by MyCoursePresenter through
 * mycourse.CourseView.
 */
public interface CourseContract {
    interface CoursePresenter {
        void start();

        /**
         * Shows the logged-in or the guest state and, when logged in, loads the first page.
         */
        void updateLoginState();

        void onRetry();

        void onLogin();

        void onLogout();

        void loadUserRecord();
    }

    interface CourseView extends com.welvirex.bigoedu.contract.mycourse.CourseView {
    }
}
