/*
 * Paging contract for a course list that follows scrolling: the view takes a scroll listener, and
 * the presenter offers onScroll and onScrollStateChanged hooks next to loadFirstPage, loadNextPage
 * and refresh. The view tracks a page index, sets title, subtitle, hint and tag, and separately
 * toggles the list, empty, refresh, load-more, error, progress and footer states.
 */
package com.welvirex.bigoedx.contract;

import android.widget.AbsListView;

import com.welvirex.bigoedx.adapter.MyCourseAdapter;
import com.welvirex.bigoedx.entity.MyCourseItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.List;

public interface PaperScrollContract {
    interface Presenter {
        void loadFirstPage();

        void loadNextPage();

        void refresh();

        void onScrollStateChanged();

        void onScroll();

        void onStart();
    }

    interface View2 extends BaseView<Presenter> {
        void setPageIndex(int index);

        void setOnScrollListener(AbsListView.OnScrollListener listener);

        /**
         * Takes a MyCourseAdapter.OnItemRemoveListener, so item removal in that adapter reports
         * through this hook.
         */
        void setPresenterAdapter(MyCourseAdapter.OnItemRemoveListener listener);

        void setListView(ListViewImpl listView);

        void setTitle(String title);

        void showItems(List<MyCourseItem> list);

        void setSubtitle(String string);

        void setHint(String string);

        void setTag(String tag);

        void showEmpty();

        void hideEmpty();

        void showList();

        void hideList();

        void showLoadMore();

        void hideLoadMore();

        void showRefresh();

        void hideRefresh();

        void showError();

        void hideError();

        void showProgress();

        void hideProgress();

        void showFooter();
    }
}
