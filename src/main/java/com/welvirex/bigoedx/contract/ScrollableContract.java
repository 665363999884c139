/*
 * The presenter follows start, scroll and stop and receives the header and content views on each
 * scroll. The view takes touch and scroll listeners, shows or hides the header, and shows the
 * content.
 */
package com.welvirex.bigoedx.contract;

import android.view.View;
import android.widget.AbsListView;

public interface ScrollableContract {
    interface Presenter {
        void onStart();

        void onScroll(View headerView, View contentView);

        void onStop();
    }

    interface View2 extends BaseView<Presenter> {
        void onCreate();

        void setOnTouchListener(View.OnTouchListener listener);

        void setOnScrollListener(AbsListView.OnScrollListener listener);

        void showHeader();

        void hideHeader();

        void showContent();
    }
}
