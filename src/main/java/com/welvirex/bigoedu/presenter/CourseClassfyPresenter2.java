/*
 * Drives a course list screen with three drop-down panels: a two-level category picker, a sort
 * panel and a filter panel. Each category or option change resets the page to 1, clears
 * courseItems and calls loadCourses, which sends the page, size, category id, filter codes, sort
 * code and keyword to AlbumApi.listAlbumsByCate. RefreshListener requests the next page with the
 * same settings. The panel flags keep at most one panel open, and previous/selected index pairs
 * track which category beans carry the choiced flag.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.courseclassfy.CourseClassfyController;
import com.welvirex.bigoedu.contract.classfy.CourseClassfyView;
import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.welvirex.bigoedu.entity.CourseClassfyThirdBean;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.welvirex.bigoedu.entity.CourseListBean;

import java.util.ArrayList;
import java.util.List;

public class CourseClassfyPresenter2 implements CourseClassfyController {
    // Option codes: 1-3 sort order, 4-6 first filter, 7-9 second filter
    private int lastSortType = 0;
    /**
     * The option code currently applied, which stays 0 until the user picks one. RefreshListener
     * maps it back to the request strings when paging.
     */
    private int currentSortType = 0;
    /**
     * The category id of the list on screen. loadCourses stores it so that paging and option
     * changes reload the same category.
     */
    private String classifyId = "";
    /**
     * Courses loaded so far across pages. It is cleared whenever paging restarts at 1, and read by
     * position when a list row is clicked.
     */
    List<CourseItemBean> courseItems;
    CourseListBean courseList;
    List<CourseItemBean> pendingItems;
    /**
     * Page size used by loadCourses and updateLoadState.
     */
    private final int pageSize = 20;
    /**
     * The 1-based page to request. It is reset to 1 on every new category or option and increased
     * by one on each RefreshListener call.
     */
    private int pageNumber = 1;
    List<CourseClassfySecondBean> secondLevelItems = new ArrayList();
    private int previousSecondIndex = -1;
    int selectedSecondIndex = -1;
    private int previousThirdIndex = -1;
    private int selectedThirdIndex = -1;
    /**
     * The index in secondLevelItems of the category whose child list holds the chosen third-level
     * item. It lets that pick be unmarked after the user moves to another parent.
     */
    private int thirdParentIndex = -1;
    private List<CourseClassfyThirdBean> thirdLevelItems;
    /**
     * Show whether the category, sort or filter panel is open. The toggle methods keep at most one
     * of them true.
     */
    private boolean isFirstFilterShown = false;
    private boolean isSecondFilterShown = false;
    private boolean isThirdFilterShown = false;
    /**
     * Request codes "0" to "2", taken from option codes 4-6, 7-9 and 1-3 respectively. All of them
     * start at "0".
     */
    private String filterTypeOne = "0";
    private String filterTypeTwo = "0";
    private String sortType = "0";
    /**
     * No method here assigns it, so every request sends it as initialized.
     */
    private String searchKeyword = "";
    CourseClassfyView view;

    /**
     * The paging hook handed to the view. Each call asks for the next page of the current category
     * and option, keeping the courses already in courseItems.
     */
    class RefreshListener implements DismissCallback {
        RefreshListener() {
        }

        @Override
        public void onDismiss() {
            CourseClassfyPresenter2.this.pageNumber = CourseClassfyPresenter2.this.pageNumber + 1;
            // Mirrors the mapping in applyFilter so the strings match currentSortType. With code 0
            // no case matches. Example: with page 2 loaded and code 8, filterTypeTwo becomes "1"
            // and page 3 is requested.
            switch (CourseClassfyPresenter2.this.currentSortType) {
                case 1:
                    CourseClassfyPresenter2.this.sortType = "0";
                    break;
                case 2:
                    CourseClassfyPresenter2.this.sortType = "1";
                    break;
                case 3:
                    CourseClassfyPresenter2.this.sortType = "2";
                    break;
                case 4:
                    CourseClassfyPresenter2.this.filterTypeOne = "0";
                    break;
                case 5:
                    CourseClassfyPresenter2.this.filterTypeOne = "1";
                    break;
                case 6:
                    CourseClassfyPresenter2.this.filterTypeOne = "2";
                    break;
                case 7:
                    CourseClassfyPresenter2.this.filterTypeTwo = "0";
                    break;
                case 8:
                    CourseClassfyPresenter2.this.filterTypeTwo = "1";
                    break;
                case 9:
                    CourseClassfyPresenter2.this.filterTypeTwo = "2";
                    break;
            }
            CourseClassfyPresenter2.this.loadCourses(CourseClassfyPresenter2.this.classifyId);
        }
    }

    /**
     * Opens the detail screen for the course at the clicked position. Any exception from the
     * lookup, such as a position past the end of courseItems, is printed and the click is dropped.
     */
    class CourseItemClickListener implements AdapterView.OnItemClickListener {
        CourseItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                CourseClassfyPresenter2.this.view.openCourseDetail(CourseClassfyPresenter2.this.courseItems.get(i).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class ThirdClassfyClickListener implements AdapterView.OnItemClickListener {
        ThirdClassfyClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            CourseClassfyPresenter2.this.selectedThirdIndex = i;
            // refreshThirdSelection must run before thirdParentIndex is updated, because it
            // unmarks the old pick through the old parent's child list.
            CourseClassfyPresenter2.this.refreshThirdSelection();
            CourseClassfyPresenter2.this.thirdParentIndex = CourseClassfyPresenter2.this.selectedSecondIndex;
            CourseClassfyPresenter2.this.view.showSecondChildren(CourseClassfyPresenter2.this.thirdLevelItems);
            CourseClassfyPresenter2.this.courseItems.clear();
            CourseClassfyPresenter2.this.pageNumber = 1;
            // At position 0 the "all" item carries the parent category's id, so the whole parent
            // category is loaded.
            CourseClassfyPresenter2.this.loadCourses(CourseClassfyPresenter2.this.thirdLevelItems.get(i).getId());
            CourseClassfyPresenter2.this.previousThirdIndex = CourseClassfyPresenter2.this.selectedThirdIndex;
            // The first entry is the "all" item, which shows the parent's title
            if (i == 0) {
                CourseClassfyPresenter2.this.view.setClassfyTitle(CourseClassfyPresenter2.this.secondLevelItems.get(CourseClassfyPresenter2.this.thirdParentIndex).getTitle());
            } else {
                CourseClassfyPresenter2.this.view.setClassfyTitle(CourseClassfyPresenter2.this.thirdLevelItems.get(i).getTitle());
            }
            // The panel is hidden by a direct view call rather than through toggleFirstPopup, so
            // the flags are cleared here to match.
            CourseClassfyPresenter2.this.resetFilterFlags();
            CourseClassfyPresenter2.this.view.hideClassfyPanel();
        }
    }

    /**
     * Handles a second-level pick. When the category has sub-categories, they are shown with an
     * "all" entry first; when it has none, the category is loaded at once and the panel closes.
     */
    class SecondClassfyClickListener implements AdapterView.OnItemClickListener {
        SecondClassfyClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            CourseClassfyPresenter2.this.selectedSecondIndex = i;
            CourseClassfyPresenter2.this.refreshSecondSelection();
            CourseClassfyPresenter2.this.view.showFirstChildren(CourseClassfyPresenter2.this.secondLevelItems);
            CourseClassfyPresenter2.this.thirdLevelItems = CourseClassfyPresenter2.this.secondLevelItems.get(i).getChild();
            // A category without children gets a new empty list, so the "all" item is still added
            // and the size check below treats the category as a leaf.
            if (CourseClassfyPresenter2.this.thirdLevelItems == null) {
                CourseClassfyPresenter2.this.thirdLevelItems = new ArrayList();
            }
            // Prepend an "all" item unless it is already there
            if (CourseClassfyPresenter2.this.thirdLevelItems.size() <= 0 || !CourseClassfyPresenter2.this.thirdLevelItems.get(0).getId().equals(CourseClassfyPresenter2.this.secondLevelItems.get(i).getId())) {
                CourseClassfyThirdBean courseClassfyThirdBean = new CourseClassfyThirdBean();
                courseClassfyThirdBean.setChoiced(false);
                courseClassfyThirdBean.setId(CourseClassfyPresenter2.this.secondLevelItems.get(i).getId());
                courseClassfyThirdBean.setTitle("全部");
                CourseClassfyPresenter2.this.thirdLevelItems.add(0, courseClassfyThirdBean);
            }
            // No sub-categories: load this category directly
            if (CourseClassfyPresenter2.this.thirdLevelItems.size() == 1) {
                CourseClassfyPresenter2.this.view.setClassfyTitle(CourseClassfyPresenter2.this.secondLevelItems.get(i).getTitle());
                // Unmarks the earlier third-level pick in its parent's child list and forgets it,
                // because the new category has no sub-categories in which to keep that pick.
                if (!(CourseClassfyPresenter2.this.thirdParentIndex == -1 && CourseClassfyPresenter2.this.previousThirdIndex == -1)) {
                    CourseClassfyPresenter2.this.secondLevelItems.get(CourseClassfyPresenter2.this.thirdParentIndex).getChild().get(CourseClassfyPresenter2.this.previousThirdIndex).setChoiced(false);
                    CourseClassfyPresenter2.this.thirdParentIndex = -1;
                    CourseClassfyPresenter2.this.previousThirdIndex = -1;
                }
                // The lone "all" entry is removed again, so showSecondChildren below receives an
                // empty list for a leaf category.
                CourseClassfyPresenter2.this.thirdLevelItems.remove(0);
                CourseClassfyPresenter2.this.courseItems.clear();
                CourseClassfyPresenter2.this.pageNumber = 1;
                CourseClassfyPresenter2.this.loadCourses(CourseClassfyPresenter2.this.secondLevelItems.get(i).getId());
                CourseClassfyPresenter2.this.resetFilterFlags();
                CourseClassfyPresenter2.this.view.hideClassfyPanel();
            }
            CourseClassfyPresenter2.this.view.showSecondChildren(CourseClassfyPresenter2.this.thirdLevelItems);
            CourseClassfyPresenter2.this.previousSecondIndex = CourseClassfyPresenter2.this.selectedSecondIndex;
        }
    }

    public CourseClassfyPresenter2(CourseClassfyView courseClassfyView) {
        this.courseItems = new ArrayList();
        this.view = courseClassfyView;
        this.view.setController(this);
    }

    /**
     * Applies an option code from 1 to 9 and reloads from page 1, but only when the code differs
     * from the one applied last. Picking the same option twice loads nothing.
     */
    private void applyFilter(int sortType) {
        this.view.showLoading();
        currentSortType = sortType;
        // lastSortType is shared by sort and filter codes. Picking sort 2, then filter 5, then
        // sort 2 again reloads all three times, because each code differs from the one before it.
        if (currentSortType != lastSortType) {
            this.pageNumber = 1;
            this.courseItems.clear();
            switch (currentSortType) {
                case 1:
                    this.sortType = "0";
                    this.view.selectSortTime();
                    this.view.setSortText(MyApplication.getContext().getString(R.string.activity_course_classfy_sort_time_text));
                    break;
                case 2:
                    this.sortType = "1";
                    this.view.selectSortPriceUp();
                    this.view.setSortText(MyApplication.getContext().getString(R.string.activity_course_classfy_sort_price_up_text));
                    break;
                case 3:
                    this.sortType = "2";
                    this.view.selectSortPriceDown();
                    this.view.setSortText(MyApplication.getContext().getString(R.string.activity_course_classfy_sort_price_down_text));
                    break;
                case 4:
                    this.filterTypeOne = "0";
                    this.view.selectPriceAll();
                    break;
                case 5:
                    this.filterTypeOne = "1";
                    this.view.selectPriceCost();
                    break;
                case 6:
                    this.filterTypeOne = "2";
                    this.view.selectPriceFree();
                    break;
                case 7:
                    this.filterTypeTwo = "0";
                    this.view.selectStyleAll();
                    break;
                case 8:
                    this.filterTypeTwo = "1";
                    this.view.selectStyleOnline();
                    break;
                case 9:
                    this.filterTypeTwo = "2";
                    this.view.selectStyleOffline();
                    break;
            }
            loadCourses(this.classifyId);
            lastSortType = currentSortType;
        }
    }

    // A full page means more items may follow
    void updateLoadState(List<CourseItemBean> courseItems) {
        // With pageSize 20, a result of 20 items starts refreshing for another page, while 7
        // items, 0 items or null stop it.
        if (courseItems == null || courseItems.size() < pageSize) {
            this.view.stopRefreshing();
        } else {
            this.view.startRefreshing();
        }
    }

    /**
     * Requests the current page and options. The numbers are sent as decimal strings, so page 3 of
     * size 20 goes as "3" and "20". A new type token and callback are made for each call.
     */
    private void loadCourses(String classifyId) {
        this.classifyId = classifyId;
        AlbumApi.getInstance().listAlbumsByCate("" + this.pageNumber, "" + this.pageSize, classifyId, this.filterTypeOne, this.filterTypeTwo, this.sortType, this.searchKeyword, new CourseListType(this).getType(), new CourseListCallback(this));
    }

    /**
     * Marks the category whose id equals classifyId as both selected and previous and sets the
     * title. It then puts an "all" entry at the front of that category's child list, creating and
     * attaching an empty list if the category has none.
     */
    final void selectSecondClassfy() {
        int i = 0;
        int size = this.secondLevelItems.size();
        while (i < size) {
            if (this.secondLevelItems.get(i).getId().equals(this.classifyId)) {
                this.selectedSecondIndex = i;
                this.previousSecondIndex = i;
                CourseClassfySecondBean courseClassfySecondBean = (CourseClassfySecondBean) this.secondLevelItems.get(i);
                courseClassfySecondBean.setChoiced(true);
                this.secondLevelItems.set(i, courseClassfySecondBean);
                this.view.setClassfyTitle(this.secondLevelItems.get(i).getTitle());
                this.thirdLevelItems = this.secondLevelItems.get(i).getChild();
                if (this.thirdLevelItems == null) {
                    this.thirdLevelItems = new ArrayList();
                    this.secondLevelItems.get(i).setChild(this.thirdLevelItems);
                }
                CourseClassfyThirdBean courseClassfyThirdBean = new CourseClassfyThirdBean();
                courseClassfyThirdBean.setChoiced(false);
                courseClassfyThirdBean.setId(this.secondLevelItems.get(i).getId());
                courseClassfyThirdBean.setTitle("全部");
                this.thirdLevelItems.add(0, courseClassfyThirdBean);
            }
            i++;
        }
    }

    /**
     * Clears the previous item's flag, then sets the selected item's flag. If both indices are the
     * same, the item ends up chosen, because the set comes second.
     */
    private void refreshSecondSelection() {
        if (this.previousSecondIndex != -1) {
            this.secondLevelItems.get(this.previousSecondIndex).setChoiced(false);
        }
        if (this.selectedSecondIndex != -1) {
            this.secondLevelItems.get(this.selectedSecondIndex).setChoiced(true);
        }
    }

    /**
     * Unmarks the previous pick through the old parent's child list, which may differ from
     * thirdLevelItems, then marks the new pick in thirdLevelItems.
     */
    private void refreshThirdSelection() {
        if (!(this.thirdParentIndex == -1 || this.previousThirdIndex == -1)) {
            this.secondLevelItems.get(this.thirdParentIndex).getChild().get(this.previousThirdIndex).setChoiced(false);
        }
        this.thirdLevelItems.get(this.selectedThirdIndex).setChoiced(true);
    }

    /**
     * Called wherever a panel is hidden directly, so that the next toggle opens a panel instead of
     * closing one.
     */
    private void resetFilterFlags() {
        this.isSecondFilterShown = false;
        this.isThirdFilterShown = false;
        this.isFirstFilterShown = false;
    }

    @Override
    public void loadClassfies() {
        AlbumApi.getInstance().getCateList(new CourseClassfySecondListType(this).getType(), new SecondClassfyCallback(this));
    }

    @Override
    public void initialize(String albumId) {
        this.classifyId = albumId;
        this.view.setFirstChildItemClickListener(new SecondClassfyClickListener());
        this.view.setSecondChildItemClickListener(new ThirdClassfyClickListener());
        this.view.setCourseListItemClickListener(new CourseItemClickListener());
        this.view.setCourseListImpl(new RefreshListener());
        loadCourses(albumId);
    }

    // Only one popup is open at a time: close the others before toggling
    @Override
    public void toggleFirstPopup() {
        // Open panels are closed through their own toggles. The calls end because a toggle only
        // calls another toggle whose flag is set, and that call just hides its own panel. Example:
        // with the sort panel open, a category tap hides the sort panel and then shows the
        // category panel.
        if (this.isSecondFilterShown) {
            toggleSecondPopup();
        }
        if (this.isThirdFilterShown) {
            toggleThirdPopup();
        }
        if (this.isFirstFilterShown) {
            this.isFirstFilterShown = false;
            this.view.hideClassfyPanel();
            return;
        }
        this.isFirstFilterShown = true;
        this.view.showClassfyPanel();
    }

    @Override
    public void toggleSecondPopup() {
        if (this.isThirdFilterShown) {
            toggleThirdPopup();
        }
        if (this.isFirstFilterShown) {
            toggleFirstPopup();
        }
        if (this.isSecondFilterShown) {
            this.isSecondFilterShown = false;
            this.view.hideSortPanel();
            return;
        }
        this.isSecondFilterShown = true;
        this.view.showSortPanel();
    }

    @Override
    public void toggleThirdPopup() {
        if (this.isFirstFilterShown) {
            toggleFirstPopup();
        }
        if (this.isSecondFilterShown) {
            toggleSecondPopup();
        }
        if (this.isThirdFilterShown) {
            this.isThirdFilterShown = false;
            this.view.hideFilterPanel();
            return;
        }
        this.isThirdFilterShown = true;
        this.view.showFilterPanel();
    }

    /**
     * Each option handler hides its panel, clears the flags and passes its code to applyFilter:
     * 1-3 for sort, 4-6 for the first filter and 7-9 for the second.
     */
    @Override
    public void onSortTimeSelected() {
        resetFilterFlags();
        this.view.hideSortPanel();
        applyFilter(1);
    }

    @Override
    public void onSortPriceUpSelected() {
        resetFilterFlags();
        this.view.hideSortPanel();
        applyFilter(2);
    }

    @Override
    public void onSortPriceDownSelected() {
        resetFilterFlags();
        this.view.hideSortPanel();
        applyFilter(3);
    }

    @Override
    public void onFilterOneOptionZero() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(4);
    }

    @Override
    public void onFilterOneOptionOne() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(5);
    }

    @Override
    public void onFilterOneOptionTwo() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(6);
    }

    @Override
    public void onFilterTwoOptionZero() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(7);
    }

    @Override
    public void onFilterTwoOptionOne() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(8);
    }

    @Override
    public void onFilterTwoOptionTwo() {
        resetFilterFlags();
        this.view.hideFilterPanel();
        applyFilter(9);
    }
}
