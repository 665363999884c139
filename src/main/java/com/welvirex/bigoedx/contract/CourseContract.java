/*
 * Paged course loading: the presenter loads, refreshes or fetches more, and the view tracks a page
 * index and toggles the list and the empty state.
 */
package com.welvirex.bigoedx.contract;

public interface CourseContract {
    interface Presenter {
        void loadCourse();

        void refresh();

        void loadMore();
    }

    interface View2 extends BaseView<Presenter> {
        void setPageIndex(int index);

        void showEmpty();

        void hideEmpty();

        void showList();
    }
}
