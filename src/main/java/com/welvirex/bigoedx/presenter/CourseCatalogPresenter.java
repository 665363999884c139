/*
 * Drives the course catalog page. onStart or onRetry sends the page's requests, and the results
 * are turned into typed HomeCourseItem rows by the four add methods, each filling its own bucket.
 * Each add method increments the shared pendingCount and calls finishLoad, which publishes all
 * buckets in a fixed order once the count reaches 4. So arrival order does not affect the layout.
 * showState resets loaded and shows the empty or error view, which reopens onRetry. Inner
 * listeners turn row, module and category clicks into view navigation and report the list's scroll
 * offset to the view.
 */
package com.welvirex.bigoedx.presenter;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welvirex.bigoedx.adapter.HomeCourseAdapter;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.contract.VideoListContract;
import com.welvirex.bigoedx.entity.BannerItem;
import com.welvirex.bigoedx.entity.ClassifyBean;
import com.welvirex.bigoedx.entity.CourseItem2;
import com.welvirex.bigoedx.entity.HomeCourseItem;
import com.welvirex.bigoedx.entity.ModuleBean;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

// CourseCatalogPresenter -- 课程目录页面的Presenter。负责加载轮播、模块、课程列表，并维护数据状态切换。
public class CourseCatalogPresenter implements VideoListContract.Presenter {
    /**
     * Indexed by CourseItemClickListener's click position; the list starts empty.
     */
    List<ClassifyBean> chapters = new ArrayList<>();
    /**
     * Read by ChapterItemClickListener at the clicked position.
     */
    List<ModuleBean> modules;
    private boolean loaded = false;  //标记是否已开始加载数据
    /**
     * Package-private so the request callbacks can increment it directly; within this class only
     * onRetry resets it.
     */
    int pendingCount = 0; // 已结束的请求数，达到4时汇总展示

    /**
     * showState shows the empty view when this reaches 4 and the error view for any other value;
     * only onRetry resets it.
     */
    int failCount = 0;

    /**
     * Rows are kept per source so finishLoad can emit them in a fixed order whichever request
     * answers first; allRows is the merged list handed to the view.
     */
    private List<HomeCourseItem> allRows = new ArrayList<>();
    private List<HomeCourseItem> headerRows = new ArrayList<>();
    private List<HomeCourseItem> footerRows = new ArrayList<>();
    private List<HomeCourseItem> moduleRows = new ArrayList<>();
    private List<HomeCourseItem> lessonRows = new ArrayList<>();

    private VideoListContract.View2 view;

    /**
     * The presenter attaches itself to the view at construction; listeners and requests wait for
     * onStart.
     */
    public CourseCatalogPresenter(VideoListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    /**
     * loaded becomes true as soon as the requests are sent, not when they finish, so onRetry stays
     * blocked until showState sets it back to false.
     */
    @Override
    public void onStart() {
        this.view.setChapterClickListener(new CourseItemClickListener());
        this.view.setScrollListener(new ScrollHeightTracker());
        this.view.setModuleClickListener(new ChapterItemClickListener());
        if (NetworkUtils.isNetworkAvailable() == true) {
            this.view.showLoading();

            loadHeaders();
            loadModules();
            loadLessons();
            loadCourseTree();
            // loadUserData uses EmptyCallback, which never touches pendingCount, so only the other
            // four requests count toward the total of 4.
            loadUserData();

            loaded = true;//设置为已加载
        } else {
            loaded = false;
            this.view.showNetworkError();
        }
    }

    //重试的回调
    @Override
    public void onRetry() {
        // A retry does nothing while loading is in progress; loaded is reset when a request fails.
        if (loaded != true)
        {
            view.hideNetworkError();
            this.view.showLoading();

            // Counters and buckets must be cleared before reissuing. Otherwise finishLoad would
            // append old rows to allRows again, and a pendingCount already at 4 would climb past
            // it and never match again.
            pendingCount = 0;
            failCount = 0;
            allRows.clear();
            headerRows.clear();
            moduleRows.clear();
            footerRows.clear();
            lessonRows.clear();

            loadHeaders();
            loadModules();
            loadLessons();
            loadCourseTree();
            loadUserData();

            loaded = true;//设置为已加载
        }
    }

    /**
     * Wraps the whole banner list into a single type 3 row, then counts this request as finished.
     */
    void addHeaderRow(List<BannerItem> headers) {
        HomeCourseItem headerItem = new HomeCourseItem();
        headerItem.setType(3);
        headerItem.setBanners(headers);

        headerRows.add(headerItem);

        pendingCount++;
        finishLoad(pendingCount);
    }

    /**
     * The parameter shadows the field; callers pass the freshly incremented count. Only exactly 4
     * publishes, so a fifth report does not republish. Buckets merge as header, module, footer,
     * lesson. For example, if lessons arrive first, their rows still end up last.
     */
    void finishLoad(int pendingCount) {
        if (pendingCount == 4) {
            allRows.addAll(headerRows);
            allRows.addAll(moduleRows);
            allRows.addAll(footerRows);
            allRows.addAll(lessonRows);

            // A new TabItemClickListener is passed with each publish to dispatch row clicks by row
            // type.
            view.showRows(allRows, new TabItemClickListener());

            view.hideLoading();
        }
    }

    /**
     * Same shape as addHeaderRow, but produces a type 4 row that finishLoad places between module
     * rows and lesson rows.
     */
    void addFooterRow(List<BannerItem> trees) {
        HomeCourseItem footerItem = new HomeCourseItem();
        footerItem.setType(4);
        footerItem.setBanners(trees);

        footerRows.add(footerItem);

        pendingCount++;
        finishLoad(pendingCount);
    }

    /**
     * Creates one type 5 row per module, setting the row id from the module cover. An empty list
     * adds no rows but still counts the request as finished.
     */
    void addModules(final List<ModuleBean> modules) {
        for (int i = 0; i < modules.size(); i++) {
            ModuleBean moduleItem = modules.get(i);

            HomeCourseItem module = new HomeCourseItem();
            module.setType(5);
            module.setModuleId(moduleItem.getId());
            module.setTitle(moduleItem.getName());
            module.setId(moduleItem.getCover());
            moduleRows.add(module);
        }

        pendingCount++;
        finishLoad(pendingCount);
    }

    /**
     * Flattens categories into a type 1 header row followed by one type 2 row per course. The
     * header is emitted only at j == 0, so a category with no questions adds nothing. For example,
     * categories with 2 and 1 questions give H, C, C, H, C. Each question is cast to CourseItem2,
     * so any other element type throws ClassCastException.
     */
    void addChapters(List<ClassifyBean> classify) {
        for (int i = 0, classifySize = classify.size(); i < classifySize; i++) {
            // 先添加Header信息
            for (int j = 0, lessonSize = classify.get(i).getQuestions().size(); j < lessonSize; j++) {
                if (j == 0) {
                    HomeCourseItem header = new HomeCourseItem();
                    header.setCategoryName(classify.get(i).getName());
                    // The header row's title holds the category id, while the name goes to
                    // categoryName.
                    header.setTitle(classify.get(i).getId());
                    header.setType(1);

                    lessonRows.add(header);
                }

                HomeCourseItem courseItem = new HomeCourseItem();
                courseItem.setType(2);
                courseItem.setId(((CourseItem2) classify.get(i).getQuestions().get(j)).getId());
                courseItem.setSubtitle(((CourseItem2) classify.get(i).getQuestions().get(j)).getTitle());
                courseItem.setPrice(((CourseItem2) classify.get(i).getQuestions().get(j)).getPrice());
                courseItem.setCover(((CourseItem2) classify.get(i).getQuestions().get(j)).getCover());
                courseItem.setTeacher(((CourseItem2) classify.get(i).getQuestions().get(j)).getTeacher());
                courseItem.setStudyCount(((CourseItem2) classify.get(i).getQuestions().get(j)).getStudyCount());
                courseItem.setStatus(((CourseItem2) classify.get(i).getQuestions().get(j)).getStatus());

                lessonRows.add(courseItem);
            }
        }

        pendingCount++;
        finishLoad(pendingCount);
    }

    /**
     * Each load method pairs a TypeToken, which fixes the parse type, with a callback bound to
     * this presenter.
     */
    public void loadLessons() {
        AlbumApi.getInstance().getAdPosition4(new LessonListTypeToken(this).getType(),
                new LessonListCallback(this));
    }

    public void loadCourseTree() {
        AlbumApi.getInstance().getIndexAlbumList(new AlbumListTypeToken(this).getType(),
                new AlbumListCallback(this));
    }

    public void loadHeaders() {
        /*轮播展示*/
        AlbumApi.getInstance().getAdPosition3(new ChapterTypeToken(this).getType(), new ChapterListCallback(this));
    }

    public void loadModules() {
        /*模块筛选栏接口获取*/
        AlbumApi.getInstance().getIndexCateList(new ModuleListTypeToken(this).getType(), new ModuleListCallback(this));
    }

    private void loadUserData() {
        // 仅在已登录时请求
        if (UserSession.getInstance().isLoggedIn()) {
            UserApi.getInstance().punchSign(new UserInfoTypeToken(this).getType(), new EmptyCallback(this));
        }
    }

    /**
     * Resetting loaded re-enables onRetry. A failCount of 4 selects the empty view; 1, 2, 3 or any
     * other value selects the error view.
     */
    void showState(int failCount) {
        loaded = false;
        if (failCount == 4) {
            view.showEmpty();
        } else {
            view.showError();
        }
    }

    /**
     * 列表条目的点击监听器，按条目类型分发
     */
    class TabItemClickListener implements HomeCourseAdapter.OnItemClickListener {

        /**
         * Types 5 and 1 both call openCourse and type 2 calls openChapter. Banner (3) and footer
         * (4) rows fall to default and do nothing.
         */
        @Override
        public void onItemClick3(View view, int type, String id) {
            switch (type) {
                case 5:
                    CourseCatalogPresenter.this.view.openCourse(id);
                    break;

                case 2:
                    CourseCatalogPresenter.this.view.openChapter(id);
                    break;

                case 1:
                    CourseCatalogPresenter.this.view.openCourse(id);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Estimates how far the list has scrolled in pixels. AbsListView exposes only on-screen
     * children, so this records the height and top of each position whenever it is the first
     * visible row.
     */
    class ScrollHeightTracker implements AbsListView.OnScrollListener {

        /**
         * Stays -1 until the first onScroll call.
         */
        int firstVisible = -1;
        /**
         * Keyed by adapter position; values are ItemOffset records that are updated in place on
         * revisits.
         */
        SparseArray heights = new SparseArray(0);

        class ItemOffset {

            // 当前控件高度
            int height = 0;

            // Item顶部位置
            int top = 0;

        }

        /**
         * Sums the recorded heights of positions above firstVisible, then subtracts the first
         * visible item's top, which is zero or negative once it slides up. For example, rows 0 and
         * 1 recorded at 100 px, with firstVisible 2 at top -30, give 200 - (-30) = 230.
         */
        private int sumHeightBefore() {
            int height = 0;

            for (int i = 0; i < firstVisible; i++) {
                ItemOffset item = (ItemOffset) heights.get(i);
                // 快速滑动时可能跳过某些位置，未记录的条目不计入
                if (item != null) {
                    height += item.height;
                }
            }

            ItemOffset firstItem = (ItemOffset) heights.get(firstVisible);
            // With no record, a blank ItemOffset supplies a top of 0.
            if (firstItem == null) {
                firstItem = new ItemOffset();
            }

            return height - firstItem.top;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        /**
         * getChildAt(0) is the view at firstVisibleItem. When the list has no children, nothing is
         * recorded or reported, though firstVisible is still updated.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            firstVisible = firstVisibleItem;

            View firstVisibleItemView = view.getChildAt(0);

            if (firstVisibleItemView != null) {
                ItemOffset offset = (ItemOffset) heights.get(firstVisibleItem);
                if (offset == null) {
                    offset = new ItemOffset();
                }

                offset.height = firstVisibleItemView.getHeight();
                offset.top = firstVisibleItemView.getTop();

                // append acts like put when the key is not larger than existing keys, so a
                // revisited position keeps a single record.
                heights.append(firstVisibleItem, offset);

                // 通知View
                CourseCatalogPresenter.this.view.onScrollOffset(sumHeightBefore());

            }

        }

    }

    /**
     * Opens a course by the cover of the module at the clicked position, the same value addModules
     * stores as the id of type 5 rows.
     */
    class ChapterItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //模块点击的回调
            CourseCatalogPresenter.this.view.openCourse(modules.get(position).getCover());
        }
    }

    /**
     * Opens a category by the name of the entry in chapters at the clicked position.
     */
    class CourseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //分类点击的回调
            CourseCatalogPresenter.this.view.openCategory(chapters.get(position).getName());
        }
    }

}
