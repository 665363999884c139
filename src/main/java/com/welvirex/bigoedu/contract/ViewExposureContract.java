/*
 * Lets a presenter watch a list header and switch a floating title between expanded and collapsed.
 * The View accepts scroll and touch listeners, so the presenter installs its own listeners on the
 * list.
 */
package com.welvirex.bigoedu.contract;

import android.widget.AbsListView;

/**
 * Floating title of a question page, switched as the page's header scrolls in and out of sight.
 */
public interface ViewExposureContract {
    interface Presenter {
        /**
         * Watches targetView, the header inside listView, while the list scrolls.
         */
        void bind(android.view.View listView, android.view.View targetView);

        void expand();

        void collapse();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void setOnScrollListener(AbsListView.OnScrollListener onScrollListener);

        void setOnTouchListener(android.view.View.OnTouchListener onTouchListener);

        void showExpanded();

        void showCollapsed();

        void showFloatingView();

        void hideFloatingView();
    }
}
