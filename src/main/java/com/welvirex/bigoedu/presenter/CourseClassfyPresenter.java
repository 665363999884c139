/*
 * Builds the course category screen from four requests sent together: top banners, categories,
 * bottom banners and course groups. Each reply becomes CourseClassfyChange rows with one type
 * number, held in its own list and counted in loadedCount. When the count reaches four, the lists
 * are joined in a fixed order and shown once. Nested listeners open categories or course details
 * on taps and report the list's scroll offset. The loaded flag decides whether onRetry sends the
 * requests again.
 */
package com.welvirex.bigoedu.presenter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welvirex.bigoedu.adapter.CourseClassifyAdapter;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.contract.courseclassfy.CourseClassfyContract;
import com.welvirex.bigoedu.contract.courseclassfy.CourseClassfyView;
import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.entity.ClassfyCourseBean;
import com.welvirex.bigoedu.entity.CourseClassfy;
import com.welvirex.bigoedu.entity.CourseClassfyChange;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseClassfyPresenter implements CourseClassfyContract {
    /**
     * Looked up by list position when a course item is tapped.
     */
    List<ClassfyCourseBean> classfyCourses = new ArrayList<>();
    /**
     * Indexed by ClassfyItemClickListener, so it must be non-null and cover the tapped position.
     */
    List<CourseClassfy> classfies;
    /**
     * Set true once onAttach or onRetry has sent the requests; onRetry does nothing while it is
     * true.
     */
    private boolean loaded = false;
    /**
     * Counts top-banner replies with a null body; BannerCallback passes it to showState.
     */
    int emptyBannerCount = 0;
    /**
     * The joined list that publishIfComplete hands to the view.
     */
    private List<CourseClassfyChange> changes = new ArrayList<>();
    /**
     * There is one holding list per section, so the final order does not depend on which reply
     * arrives first.
     */
    private List<CourseClassfyChange> topBanners = new ArrayList<>();
    private List<CourseClassfyChange> bottomBanners = new ArrayList<>();
    private List<CourseClassfyChange> classfyChanges = new ArrayList<>();
    private List<CourseClassfyChange> courseChanges = new ArrayList<>();
    /**
     * Number of sections finished, by success or failure; publishIfComplete acts only when it
     * equals exactly 4.
     */
    int loadedCount = 0;
    private CourseClassfyView view;

    /**
     * Values 1 and 5 open a category with the given id, and 2 opens a course detail. Any other
     * value is ignored. These match the type numbers that addCourses and addClassfies give their
     * rows.
     */
    class ClassfyTabItemClickListener implements CourseClassifyAdapter.OnItemClickListener {
        ClassfyTabItemClickListener() {
        }

        @Override
        public void onItemClick2(View view, int position, String id) {
            switch (position) {
                case 1:
                    CourseClassfyPresenter.this.view.openClassfy(id);
                    break;
                case 2:
                    CourseClassfyPresenter.this.view.openCourseDetail(id);
                    break;
                case 5:
                    CourseClassfyPresenter.this.view.openClassfy(id);
                    break;
            }
        }
    }

    /**
     * Works out how far the course list has scrolled, in pixels, and passes that offset to the
     * view's showState.
     */
    class CourseListScrollListener implements AbsListView.OnScrollListener {
        /**
         * Adapter index of the first visible row from the latest onScroll; it is -1 before any
         * scroll callback.
         */
        int firstVisible = -1;
        /**
         * Maps a row index to its last seen height and top. Only rows that have been the first
         * visible one are filled.
         */
        SparseArray itemInfos = new SparseArray(0);

        CourseListScrollListener() {
        }

        /**
         * Sums the cached heights of all rows above the first visible one, counting uncached rows
         * as 0. It then subtracts that row's top, which is zero or negative once the row slides
         * up. Example: heights 200 and 150 for rows 0 and 1, with row 2 first visible at top -30,
         * give 350 - (-30) = 380.
         */
        private int computeOffset() {
            int totalHeight = 0;
            for (int i = 0; i < firstVisible; i++) {
                ScrollItemInfo info = (ScrollItemInfo) itemInfos.get(i);
                if (info != null)
                    totalHeight += info.height;
            }
            ScrollItemInfo target = (ScrollItemInfo) itemInfos.get(firstVisible);
            if (target == null)
                target = new ScrollItemInfo();
            return totalHeight - target.top;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
            this.firstVisible = firstVisible;
            // Child 0 is the first visible row. An empty list has none, so nothing is recorded or
            // reported.
            View target = view.getChildAt(0);
            if (target != null) {
                ScrollItemInfo targetInfo = (ScrollItemInfo) itemInfos.get(firstVisible);
                if (targetInfo == null)
                    targetInfo = new ScrollItemInfo();
                targetInfo.height = target.getHeight();
                targetInfo.top = target.getTop();
                // append adds or replaces the entry for this index, so a row's height and top are
                // refreshed each time it is first visible.
                itemInfos.append(firstVisible, targetInfo);
                CourseClassfyPresenter.this.view.showState(computeOffset());
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView listView, int scrollState) {
        }

        class ScrollItemInfo {
            int height = 0;
            int top = 0;

            ScrollItemInfo() {
            }
        }
    }

    /**
     * position indexes classfies directly, so the adapter rows must line up with that list.
     */
    class ClassfyItemClickListener implements AdapterView.OnItemClickListener {
        ClassfyItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            view.openSubClassfy(classfies.get(position).getId());
        }
    }


    /**
     * Only registers with the view; no request is sent until onAttach.
     */
    public CourseClassfyPresenter(CourseClassfyView courseClassfyView) {
        this.view = courseClassfyView;
        this.view.setPresenter(this);
    }

    /**
     * Callers pass either emptyBannerCount from BannerCallback or the scroll offset from
     * CourseListScrollListener.
     */
    void showState(int count) {
        // Only when all four sections came back empty is the empty state shown.
        if (count == 4)
            view.showNoDataLayout();
        else
            view.hideNoDataLayout();
    }

    /**
     * Wraps the whole banner list in a single type 3 row rather than one row per banner, then
     * counts the section as done. A null list is stored as it is.
     */
    void addTopBanner(List<BannerDetailBean> banners) {
        CourseClassfyChange change = new CourseClassfyChange();
        change.setTypes(3);
        change.setAdList(banners);
        this.topBanners.add(change);
        loadedCount++;
        publishIfComplete(this.loadedCount);
    }

    // 四个请求都返回后再统一展示
    void publishIfComplete(int count) {
        // Example: replies arrive as courses, top banner, categories, bottom banner. The fourth
        // call joins them as top banners, categories, bottom banners, courses. A fifth call (count
        // 5) adds nothing, because only exactly 4 matches.
        if (count == 4) {
            changes.addAll(topBanners);
            changes.addAll(classfyChanges);
            changes.addAll(bottomBanners);
            changes.addAll(courseChanges);
            view.showClassfies(changes, new ClassfyTabItemClickListener());
            view.hideLoading();
        }
    }

    /**
     * Same as addTopBanner, but the row has type 4 and goes with the bottom banners.
     */
    void addBottomBanner(List<BannerDetailBean> banners) {
        CourseClassfyChange change = new CourseClassfyChange();
        change.setTypes(4);
        change.setAdList(banners);
        bottomBanners.add(change);
        loadedCount++;
        publishIfComplete(this.loadedCount);
    }

    /**
     * Each category becomes a type 5 row carrying icon, title and id. An empty list adds no rows
     * but still counts as a finished section.
     */
    final void addClassfies(List<CourseClassfy> items) {
        for (int i = 0; i < items.size(); i++) {
            CourseClassfy item = items.get(i);
            CourseClassfyChange change = new CourseClassfyChange();
            change.setTypes(5);
            change.setMo_icon_url(item.getMo_icon_url());
            change.setTitle(item.getTitle());
            change.setId(item.getId());
            classfyChanges.add(change);
        }
        loadedCount++;
        publishIfComplete(this.loadedCount);
    }

    /**
     * Flattens the course groups. Each group with at least one course yields a type 1 header with
     * the group id and title, then one type 2 row per course. Example: groups of 3 and 0 courses
     * give 4 rows, and the empty group gets no header.
     */
    final void addCourses(List<ClassfyCourseBean> groups) {
        int i = groups.size();
        for (int j = 0; j < i; j++) {
            int m = groups.get(j).getList().size();
            for (int k = 0; k < m; k++) {
                CourseClassfyChange change;
                // The header is added just before the group's first course, so it sits directly
                // above that group's rows.
                if (k == 0) {
                    change = new CourseClassfyChange();
                    change.setTitleId(groups.get(j).getId());
                    change.setTitle(groups.get(j).getTitle());
                    change.setTypes(1);
                    courseChanges.add(change);
                }
                change = new CourseClassfyChange();
                change.setTypes(2);
                change.setId(groups.get(j).getList().get(k).getId());
                change.setName(groups.get(j).getList().get(k).getName());
                change.setMobile_min_cover(groups.get(j).getList().get(k).getMobile_min_cover());
                change.setOffline(groups.get(j).getList().get(k).getOffline());
                change.setOnline(groups.get(j).getList().get(k).getOnline());
                change.setOrign_price(groups.get(j).getList().get(k).getOrign_price());
                change.setPromote_price(groups.get(j).getList().get(k).getPromote_price());
                courseChanges.add(change);
            }
        }
        loadedCount++;
        publishIfComplete(this.loadedCount);
    }

    /**
     * Runs only for a logged-in session. The reply goes to NoopCallback and is never counted, so
     * it cannot hold back or trigger publishing.
     */
    private void loadUserInfo() {
        if (UserSession.getInstance().isLoggedIn()) {
            UserApi.getInstance().punchSign(new ResultTypeToken(this).getType(), new NoopCallback(this));
        }
    }

    /**
     * Listeners are installed whether or not the network is up; only the requests depend on it.
     * The five requests finish in any order.
     */
    @Override
    public void onAttach() {
        view.setCourseItemClickListener(new CourseItemClickListener());
        view.setScrollListener(new CourseListScrollListener());
        view.setItemClickListener(new ClassfyItemClickListener());
        if (NetworkUtil.isNetworkAvailable()) {
            view.showLoading();
            loadBanners();
            loadClassfies();
            loadRecommended();
            loadClassfyCourses();
            loadUserInfo();
            loaded = true;
        } else {
            loaded = false;
            view.showNetworkError();
        }
    }

    @Override
    public void onRetry() {
        // onRetry acts only while loaded is false, which means no request has been sent yet, so
        // loadedCount and the row lists are still empty. Once loaded is true, further retries are
        // ignored.
        if (!loaded) {
            view.hideNetworkError();
            view.showLoading();
            loadBanners();
            loadClassfies();
            loadRecommended();
            loadClassfyCourses();
            loadUserInfo();
            loaded = true;
        }
    }

    public void loadBanners() {
        AlbumApi.getInstance().getTopAd(new BannerListType(this).getType(), new BannerCallback(this));
    }

    public void loadClassfies() {
        AlbumApi.getInstance().getIndexCateList(new CourseClassfyListType(this).getType(), new ClassfyListCallback(this));
    }

    public void loadClassfyCourses() {
        AlbumApi.getInstance().getBottomAd(new BannerListTypeToken(this).getType(), new BannerListCallback(this));
    }

    public void loadRecommended() {
        AlbumApi.getInstance().getIndexAlbumList(new ClassfyCourseTypeToken(this).getType(), new ClassfyCourseCallback(this));
    }

    /**
     * Opens the course detail for the classfyCourses entry at the tapped position, which must lie
     * inside that list.
     */
    class CourseItemClickListener implements AdapterView.OnItemClickListener {
        CourseItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
            view.openCourseDetail(classfyCourses.get(position).getId());
        }
    }
}
