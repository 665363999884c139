/*
 * Runs the home screen. It switches between the logged-in and logged-out layouts, fills the header
 * from PreferenceStore, and loads the user's study albums page by page while tracking the list's
 * scroll offset. A logged-in start, return or refresh resets page to 1 and calls loadPage, and
 * load-more advances page by one. loadBanner requests user info, which HomeUserCallback turns into
 * learn-time text. items is shared with the row-removal listener and is cleared on logout.
 */
package com.welvirex.bigoedx.presenter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.welvirex.bigoedx.adapter.MyCourseAdapter;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.manager.PreferenceStore;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.PaperScrollContract;
import com.welvirex.bigoedx.entity.MyCourseItem;
import com.welvirex.bigoedx.listener.ListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements PaperScrollContract.Presenter {
    List<MyCourseItem> lastPage;
    /**
     * Page number sent with the next loadPage request; it starts at 1, and pageSize fixes 20 rows
     * per page.
     */
    int page = 1;
    int pageSize = 20;
    List<MyCourseItem> items = new ArrayList<>();
    PaperScrollContract.View2 view;

    public HomePresenter(PaperScrollContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private void loadDetail(int pos, String id) {
        // The row's position travels with the request so that RemoveItemCallback knows which row
        // it concerns.
        AlbumApi.getInstance().unStudyAlbum(id, new ListDataTypeToken(this).getType(), new RemoveItemCallback(this, pos));
    }

    private void loadBanner() {
        UserApi.getInstance().getUserInfo(new HomeUserTypeToken(this).getType(), new HomeUserCallback(this));
    }

    @Override
    public void onStart() {
        view.setLoadMoreListener(new LoadMoreListener());
        view.setItemRemoveListener(new ItemCallback());
        view.setScrollListener(new ScrollListener());
    }

    @Override
    public void onUserChanged() {
        // The logged-in branch returns early; only a logged-out user falls through to the login
        // prompt.
        if (UserSession.getInstance().isLoggedIn()) {
            view.showLoggedInState();
            view.showStudyStats();
            view.showAlbumSection();
            view.showHistorySection();
            view.showMyAlbums();
            view.setUserName(PreferenceStore.getInstance().getString("user_name"));
            view.setHeadImage(PreferenceStore.getInstance().getString("head_image"));
            loadBanner();
            // page is reset before loadPage, which reads it to build the request.
            page = 1;
            loadPage();
            return;
        }

        view.showLoggedOutState();
        view.hideStudyStats();
        view.hideAlbumSection();
        view.hideMyAlbums();
        view.hideHistorySection();
        view.showLoginPrompt();
    }

    @Override
    public void onReturn() {
        // Nothing is requested for a logged-out user.
        if (UserSession.getInstance().isLoggedIn()) {
            page = 1;
            loadPage();
        }
    }

    public void loadPage() {
        view.showLoading();
        AlbumApi.getInstance().getMyStudyAlbum(page + "", pageSize + "", new HomeAlbumTypeToken(this).getType(), new ListLoadCallback(this));
    }

    @Override
    public void onHeaderClick() {
        view.navigateLogin();
    }

    @Override
    public void onRefresh() {
        // Unlike onUserChanged, this does not check the login state before showing the logged-in
        // layout and requesting data.
        view.showLoggedInState();
        view.showStudyStats();
        view.showAlbumSection();
        view.showHistorySection();
        view.showMyAlbums();
        view.setUserName(PreferenceStore.getInstance().getString("user_name"));
        view.setHeadImage(PreferenceStore.getInstance().getString("head_image"));
        page = 1;
        loadBanner();
        loadPage();
    }

    @Override
    public void onLogout() {
        view.showLoggedOutState();
        view.hideStudyStats();
        view.hideAlbumSection();
        view.hideMyAlbums();
        view.hideHistorySection();
        // The empty string clears the head image, and items is emptied along with the hidden
        // sections.
        view.setHeadImage("");
        items.clear();
        view.showLoggedOutState();
    }

    class LoadMoreListener implements ListViewImpl {
        @Override
        public void onLoadMore() {
            // page is advanced before the request is built.
            page++;
            loadPage();
        }
    }

    class ItemCallback implements MyCourseAdapter.OnItemRemoveListener {
        @Override
        public void onItemRemove(int pos) {
            // A position at or past the end of items is ignored instead of throwing.
            if (items.size() > pos) {
                loadDetail(pos, items.get(pos).getAlbumId());
            }
        }
    }

    class ScrollListener implements AbsListView.OnScrollListener {
        /**
         * The height and top offset, in pixels, last seen for a row while it was the first visible
         * child.
         */
        class ItemMetrics {
            int height = 0;
            int top = 0;
        }

        /**
         * Adapter position of the first visible row; -1 before the first onScroll.
         */
        int firstVisibleIndex = -1;
        /**
         * Keyed by adapter position, so each row keeps the metrics from the last time it was first
         * visible.
         */
        SparseArray heights = new SparseArray(0);

        // Sums the recorded heights of the rows above the first visible one to get the list's scroll offset.
        private int computeScrollY() {
            int paddingStatishicsHeight = 0;

            for (int i = 0; i < firstVisibleIndex; i++) {
                ItemMetrics item = (ItemMetrics) heights.get(i);
                // Rows that were never first visible have no entry and add nothing to the sum.
                if (item != null) {
                    paddingStatishicsHeight += item.height;
                }
            }

            ItemMetrics item = (ItemMetrics) heights.get(firstVisibleIndex);
            if (item == null) {
                item = new ItemMetrics();
            }
            // Example: rows 0 and 1 recorded at 100 and 120 px, with row 2 first visible at top
            // -30, give 220 - (-30) = 250.
            return paddingStatishicsHeight - item.top;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisibleIndex = firstVisibleItem;
            // getChildAt(0) is the first on-screen child, which matches firstVisibleItem; an empty
            // list has no child and leaves the offset unchanged.
            View firstView = view.getChildAt(0);
            if (firstView != null) {
                ItemMetrics itemMetrics = (ItemMetrics) heights.get(firstVisibleItem);
                if (itemMetrics == null) {
                    itemMetrics = new ItemMetrics();
                }
                itemMetrics.height = firstView.getHeight();
                itemMetrics.top = firstView.getTop();
                // append replaces any entry already stored for this position.
                heights.append(firstVisibleItem, itemMetrics);
                HomePresenter.this.view.setScrollOffset(computeScrollY());
            }
        }
    }
}
