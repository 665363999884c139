/*
 * Home screen contract that ties a banner pager, a course list and category loading to lifecycle
 * calls. The presenter receives a Context on creation and when loading courses, reacts to page
 * selection, and is torn down in onDestroy. The view exposes the current page and shows or hides
 * the banner, the courses and the empty state.
 */
package com.welvirex.bigoedx.contract;

import android.content.Context;
import android.support.v4.view.ViewPager;

public interface HomeContract {
    interface Presenter {
        void loadHome();

        void loadBanner(int page);

        void loadCourses(Context context);

        /**
         * Takes a boxed Integer, so callers may pass null as the parent id.
         */
        void loadCategory(Integer pid);

        void refresh();

        void onPageSelected();

        void onCreate(Context context);

        void onDestroy();
    }

    interface View2 extends BaseView<Presenter> {
        void setCurrentPage(int page);

        void setPageChangeListener(ViewPager.OnPageChangeListener listener);

        void setTitle(String title);

        void setBannerPage(int page);

        void showBanner();

        void hideBanner();

        int getCurrentPage();

        void showCourses();

        void hideCourses();

        void showEmpty();

        void hideEmpty();
    }
}
