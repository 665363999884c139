/*
 * Drives the my-courses screen. It switches the header between logged-in and logged-out states,
 * loads the user's record and pages of studied courses, removes a course from study on request and
 * sets the title alpha as the list scrolls. Login, refresh and login-state updates reset pageIndex
 * to 1, and the load-more listener steps it forward. Replies go to PagedListCallback,
 * UserRecordCallback and RemoveItemCallback, which share the package-private fields.
 */
package com.welvirex.bigoedu.presenter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.welvirex.bigoedu.adapter.MyCourseAdapter;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.mycourse.CoursePresenter;
import com.welvirex.bigoedu.contract.mycourse.CourseView;
import com.welvirex.bigoedu.entity.MyCourseBean;

import java.util.ArrayList;
import java.util.List;

public class MyCoursePresenter implements CoursePresenter {

    /**
     * One-based page number sent to getMyStudyAlbums.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Courses loaded so far. The remove listener indexes this list, and logout clears it.
     */
    List<MyCourseBean> courses = new ArrayList<>();
    List<MyCourseBean> pagedCourses;
    CourseView view;

    public MyCoursePresenter(CourseView myCourseView) {
        this.view = myCourseView;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setListViewImpl(new MyCourseLoadMoreListener());
        view.setItemClickListener(new MyCourseClickListener());
        view.setOnScrollListener(new MyCourseScrollListener());

    }

    @Override
    public void updateLoginState() {
        // When logged in, the header shows the name and avatar saved in PrefsHelper under
        // "user_name" and "head_image". Then the record and the first page are loaded.
        if (UserSession.getInstance().isLoggedIn()) {
            view.showUserName();
            view.hideNotLoginText();
            view.showRecord();
            view.hideLogRegText();
            view.hideEmptyView();
            view.setUserName(PrefsHelper.getInstance().getString("user_name"));
            view.setHeadImage(PrefsHelper.getInstance().getString("head_image"));
            loadUserRecord();
            // Reset before loadPage, so the first page is requested again.
            pageIndex = 1;
            loadPage();
            return;
        }
        // When logged out, no request is made; the not-logged-in text and the login/register text
        // are shown instead.
        view.hideUserName();
        view.showNotLoginText();
        view.hideRecord();
        view.hideEmptyView();
        view.showLogRegText();
        view.showNotLoginText();
    }

    @Override
    public void onRefresh() {
        // A refresh does nothing while the user is logged out.
        if (UserSession.getInstance().isLoggedIn()) {
            pageIndex = 1;
            loadPage();
        }
    }

    public void loadPage() {
        view.showLoading();
        AlbumApi.getInstance().getMyStudyAlbums(pageIndex + "", pageSize + "", new MyCourseListType(this).getType(), new PagedListCallback(this));
    }

    public void loadUserRecord() {
        UserApi.getInstance().getUserInfo(new UserRecordType(this).getType(), new UserRecordCallback(this));
    }

    @Override
    public void onRetry() {
        // Retry opens the login screen instead of reloading.
        view.startLoginActivity();
    }

    @Override
    public void onLogin() {
        view.showUserName();
        view.hideNotLoginText();
        view.showRecord();
        view.hideLogRegText();
        view.hideEmptyView();
        view.setUserName(PrefsHelper.getInstance().getString("user_name"));
        view.setHeadImage(PrefsHelper.getInstance().getString("head_image"));
        pageIndex = 1;
        loadUserRecord();
        loadPage();
    }

    @Override
    public void onLogout() {
        view.hideUserName();
        view.showNotLoginText();
        view.hideRecord();
        view.hideEmptyView();
        view.showLogRegText();
        view.setHeadImage("");
        // Once the list is cleared, the remove listener's size check ignores every position until
        // courses load again.
        courses.clear();
        view.hideUserName();
    }

    class MyCourseClickListener implements MyCourseAdapter.OnRemoveListener {

        @Override
        public void onRemove(int position) {
            // Positions past the loaded list are ignored; for example, position 5 with 3 courses
            // does nothing.
            if (MyCoursePresenter.this.courses.size() > position) {
                // The id of the course at this position is sent to unStudyAlbum, and
                // RemoveItemCallback receives the position.
                loadCourseDetail(position, MyCoursePresenter.this.courses.get(position).getId());
            }
        }
    }

    class MyCourseScrollListener implements AbsListView.OnScrollListener {
        /**
         * Adapter position of the first visible row, updated on every scroll event.
         */
        int firstVisibleIndex = -1;
        /**
         * Height and top offset of each row, keyed by adapter position, recorded whenever that row
         * is the first visible one.
         */
        SparseArray<ScrollItemMetrics> itemMetrics = new SparseArray<>(0);

        MyCourseScrollListener() {
        }

        // Heights of the rows above the first visible one, minus that row's top offset
        private int computeScrollOffset() {
            int totalItemHeight = 0;
            // Rows above the first visible one may not have been measured; an unmeasured
            // row returns null here and adds no height.
            for (int i = 0; i < this.firstVisibleIndex; i++) {
                ScrollItemMetrics rowMetrics = this.itemMetrics.get(i);
                if (rowMetrics != null) {
                    totalItemHeight += rowMetrics.itemHeight;
                }
            }
            ScrollItemMetrics scrollItemMetrics = this.itemMetrics.get(this.firstVisibleIndex);
            if (scrollItemMetrics == null) {
                scrollItemMetrics = new ScrollItemMetrics();
            }
            // Example: if rows 0 and 1 were recorded at 200 px each and row 2 is first visible
            // with a top of -50, the result is 400 - (-50) = 450. An unrecorded current row counts
            // as top 0.
            return totalItemHeight - scrollItemMetrics.itemTop;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
            this.firstVisibleIndex = firstVisibleItem;
            // Child 0 is the first visible row. With no children nothing is recorded and the title
            // is left unchanged.
            View itemView = absListView.getChildAt(0);
            if (itemView != null) {
                // An existing entry for this row is reused, so repeated scroll events update it in
                // place.
                ScrollItemMetrics scrollItemMetrics = this.itemMetrics.get(firstVisibleItem);
                if (scrollItemMetrics == null) {
                    scrollItemMetrics = new ScrollItemMetrics();
                }
                scrollItemMetrics.itemHeight = itemView.getHeight();
                scrollItemMetrics.itemTop = itemView.getTop();
                this.itemMetrics.append(firstVisibleItem, scrollItemMetrics);
                // The title alpha receives the scrolled distance in pixels computed above.
                MyCoursePresenter.this.view.setTitleAlpha(computeScrollOffset());
            }
        }

        class ScrollItemMetrics {
            int itemHeight = 0;
            int itemTop = 0;

            ScrollItemMetrics() {
            }
        }
    }

    class MyCourseLoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // Incremented before loading, so the next page is requested.
            MyCoursePresenter.this.pageIndex++;
            MyCoursePresenter.this.loadPage();
        }
    }

    private void loadCourseDetail(int position, String albumId) {
        AlbumApi.getInstance().unStudyAlbum(albumId, new ResultType(this).getType(), new RemoveItemCallback(this, position));
    }

}
