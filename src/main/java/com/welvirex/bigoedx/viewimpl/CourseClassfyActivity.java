/*
 * Shows a course list for one category, with three drop-down panels (category, sort and filter)
 * above it. The activity is a passive view: onClick passes each tap to the presenter, and the
 * presenter calls back the show, hide and select methods to change what is on screen. The panels
 * and the shared coverView are the state they have in common. Each show method leaves only its own
 * panel visible and shows the cover, and each hide method hides its own panel and the cover.
 * onCreate must set the layout, create the presenter and bind the views before it hands over the
 * category id and asks for the first load.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.CourseClassifyItemAdapter;
import com.welvirex.bigoedx.adapter.CourseClassifyLeftAdapter;
import com.welvirex.bigoedx.adapter.CourseClassifyRightAdapter;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.callback.ListViewImpl;
import com.welvirex.bigoedx.contract.course.CourseClassfyPresenter;
import com.welvirex.bigoedx.contract.course.CourseClassfyView;
import com.welvirex.bigoedx.entity.Category;
import com.welvirex.bigoedx.entity.CourseItem2;
import com.welvirex.bigoedx.entity.CourseSubCategory;
import com.welvirex.bigoedx.presenter.CourseFilterPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseClassfyActivity extends BaseActivity implements CourseClassfyView {
    /**
     * Right-hand list of sub-categories. The presenter supplies its item clicks through
     * setSecondItemClickListener, and its rows come from showSecondChildList.
     */
    private ListView secondChildList;

    /**
     * Overlay that is visible whenever one of the three panels is open and hidden when any panel
     * closes.
     */
    private AutoRelativeLayout coverView;
    private AutoLinearLayout classifyPanel;
    private AutoLinearLayout sortPanel;
    private AutoLinearLayout filterPanel;
    private TextView sortTimeText;
    private TextView sortPriceUpText;
    private TextView sortPriceDownText;
    private TextView filterPriceAllText;
    private TextView filterPriceCostText;
    private TextView filterPriceFreeText;
    private TextView styleAllText;
    private TextView styleOnlineText;
    private TextView styleOfflineText;
    /**
     * Visible from initViews onward, until showCourseList receives a non-empty list.
     */
    private View listEmptyView;
    private ImageView noDataImage;
    private TextView noDataText;

    private AutoRelativeLayout classifyLayout;
    private AutoRelativeLayout sortLayout;
    private AutoRelativeLayout filterLayout;
    private ListView firstChildList;

    private TextView classifyTitleText;
    private TextView sortText;
    private TextView filterText;
    private ImageView classifyImage;
    private ImageView sortImage;
    private ImageView filterImage;

    /**
     * Null until setPresenter runs. onClick and onCreate dereference it without a check, so it
     * must be set before either one uses it.
     */
    private CourseClassfyPresenter presenter;

    /**
     * The three adapters start empty and are filled only through setData calls from the show
     * methods below.
     */
    private CourseClassifyLeftAdapter categoryAdapter;
    private CourseClassifyRightAdapter subCategoryAdapter;
    private CourseClassifyItemAdapter courseListAdapter;
    private MyListView courseListView;
    private TextView titleText;
    private ImageView backButton;
    /**
     * The default "0" is overwritten in onCreate by the intent extra. If the starting intent has
     * no "classfy_id" extra, the value becomes null.
     */
    private String classfyId = "0";

    /**
     * Must run after setContentView, because every findViewById here looks up ids in that layout.
     * It also registers this activity as the click listener for every tappable header, option and
     * button.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        backButton = (ImageView) findViewById(R.id.common_title_back);

        titleText.setText(R.string.activity_course_classfy_title);
        titleText.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        classifyLayout = (AutoRelativeLayout) findViewById(R.id.id_classfy_layout);
        sortLayout = (AutoRelativeLayout) findViewById(R.id.id_sort_layout);
        filterLayout = (AutoRelativeLayout) findViewById(R.id.id_filter_layout);

        classifyLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);

        // contentView and loadingView are not declared in this class, so these lines assign fields
        // inherited from BaseActivity.
        contentView = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        coverView = (AutoRelativeLayout) findViewById(R.id.id_course_cover_view);
        classifyPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_layout);
        sortPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_sort_layout);
        filterPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_filter_layout);

        classifyTitleText = (TextView) findViewById(R.id.id_course_classfy_title);
        sortText = (TextView) findViewById(R.id.id_course_classfy_sort);
        filterText = (TextView) findViewById(R.id.id_course_classfy_filter);

        classifyImage = (ImageView) findViewById(R.id.id_course_classfy_image);
        sortImage = (ImageView) findViewById(R.id.id_course_classfy_sort_image);
        filterImage = (ImageView) findViewById(R.id.id_course_classfy_filter_image);

        sortTimeText = (TextView) findViewById(R.id.id_course_classfy_sourt_time);
        sortPriceUpText = (TextView) findViewById(R.id.id_course_classfy_sourt_price_up);
        sortPriceDownText = (TextView) findViewById(R.id.id_course_classfy_sourt_price_down);

        firstChildList = (ListView) findViewById(R.id.id_course_classfy_child_first);
        secondChildList = (ListView) findViewById(R.id.id_course_classfy_child_second);

        filterPriceAllText = (TextView) findViewById(R.id.id_course_classfy_filter_price_all);
        filterPriceCostText = (TextView) findViewById(R.id.id_course_classfy_filter_price_cost);
        filterPriceFreeText = (TextView) findViewById(R.id.id_course_classfy_filter_price_free);
        styleAllText = (TextView) findViewById(R.id.id_course_classfy_style_all);
        styleOnlineText = (TextView) findViewById(R.id.id_course_classfy_style_online);
        styleOfflineText = (TextView) findViewById(R.id.id_course_classfy_style_offline);

        filterPriceAllText.setOnClickListener(this);
        filterPriceCostText.setOnClickListener(this);
        filterPriceFreeText.setOnClickListener(this);
        styleAllText.setOnClickListener(this);
        styleOnlineText.setOnClickListener(this);
        styleOfflineText.setOnClickListener(this);
        sortTimeText.setOnClickListener(this);
        sortPriceUpText.setOnClickListener(this);
        sortPriceDownText.setOnClickListener(this);

        // Both category adapters are created with no data. The left list stays empty until
        // showFirstChildList receives a non-empty list.
        categoryAdapter = new CourseClassifyLeftAdapter(this);
        subCategoryAdapter = new CourseClassifyRightAdapter(this);
        firstChildList.setAdapter(categoryAdapter);
        secondChildList.setAdapter(subCategoryAdapter);

        courseListView = (MyListView) findViewById(R.id.id_course_classfy_listview);
        courseListAdapter = new CourseClassifyItemAdapter(this);
        courseListView.setAdapter(courseListAdapter);

        listEmptyView = findViewById(R.id.id_list_empty_view);
        // The empty view starts visible with the no-courses image and text, so the screen shows
        // that state until the first non-empty result arrives.
        listEmptyView.setVisibility(View.VISIBLE);
        noDataImage = (ImageView) findViewById(R.id.id_list_no_data_image);
        noDataText = (TextView) findViewById(R.id.id_no_data_text);
        noDataImage.setImageResource(R.mipmap.icon_course_empty);
        noDataText.setText(R.string.course_search_empty);
    }

    /**
     * Sets all three sort options to the default text color. Each selectSort method calls this
     * first and then colors one option green, so after any select call exactly one sort option is
     * highlighted.
     */
    public void resetSortColors() {
        sortTimeText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPriceUpText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPriceDownText.setTextColor(getResources().getColor(R.color.import_text_color));
    }

    /**
     * The order matters: resetting after setting the green color would wipe out the highlight just
     * applied.
     */
    @Override
    public void selectSortTime() {
        resetSortColors();
        sortTimeText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectSortPriceUp() {
        resetSortColors();
        sortPriceUpText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectSortPriceDown() {
        resetSortColors();
        sortPriceDownText.setTextColor(getResources().getColor(R.color.green_1));
    }

    /**
     * Resets both the background drawable and the text color of all three price options. The
     * selectPrice methods then give one of them the selected background and the green text.
     */
    public void resetPriceFilter() {
        filterPriceAllText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));
        filterPriceCostText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));
        filterPriceFreeText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));

        filterPriceAllText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPriceCostText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPriceFreeText.setTextColor(getResources().getColor(R.color.import_text_color));
    }

    /**
     * Resets the style options in the same way as the price options. The price group and the style
     * group are reset separately, so picking a style keeps the current price choice highlighted.
     */
    public void resetStyleFilter() {
        styleAllText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));
        styleOnlineText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));
        styleOfflineText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_bg));

        styleAllText.setTextColor(getResources().getColor(R.color.import_text_color));
        styleOnlineText.setTextColor(getResources().getColor(R.color.import_text_color));
        styleOfflineText.setTextColor(getResources().getColor(R.color.import_text_color));
    }

    /**
     * The three price selectors share the same pattern: reset the group, then apply the selected
     * background and green text to one option.
     */
    @Override
    public void selectPriceAll() {
        resetPriceFilter();
        filterPriceAllText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        filterPriceAllText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectPriceCost() {
        resetPriceFilter();
        filterPriceCostText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        filterPriceCostText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectPriceFree() {
        resetPriceFilter();
        filterPriceFreeText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        filterPriceFreeText.setTextColor(getResources().getColor(R.color.green_1));
    }

    /**
     * The style selectors follow the same reset-then-highlight pattern, limited to the style
     * group.
     */
    @Override
    public void selectStyleAll() {
        resetStyleFilter();
        styleAllText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        styleAllText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectStyleOnline() {
        resetStyleFilter();
        styleOnlineText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        styleOnlineText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectStyleOffline() {
        resetStyleFilter();
        styleOfflineText.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.v_course_classfy_filter_select_bg));
        styleOfflineText.setTextColor(getResources().getColor(R.color.green_1));
    }

    /**
     * The presenter supplies the listener for the left category list; this activity adds no click
     * handling of its own to it.
     */
    @Override
    public void setFirstItemClickListener(AdapterView.OnItemClickListener listener) {
        firstChildList.setOnItemClickListener(listener);
    }

    /**
     * Hands the presenter's callback object to the custom course list view, which stores it
     * through setmListViewImpl.
     */
    @Override
    public void setListViewImpl(ListViewImpl listViewImpl) {
        courseListView.setmListViewImpl(listViewImpl);
    }

    @Override
    public void setPresenter(CourseClassfyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts CourseDetailActivity and passes the course id as a string extra under the key
     * "course_id".
     */
    @Override
    public void openCourseDetail(String courseId) {
        startActivity(new Intent(this, CourseDetailActivity.class).putExtra("course_id", courseId));
    }

    /**
     * A null or empty list shows the empty view and clears the rows the adapter last received.
     */
    @Override
    public void showCourseList(List<CourseItem2> list) {
        if (list == null || list.size() == 0) {
            listEmptyView.setVisibility(View.VISIBLE);
            // A new empty list is passed instead of null, so the adapter always receives a list.
            courseListAdapter.setData(new ArrayList<CourseItem2>());
        } else {
            listEmptyView.setVisibility(View.GONE);
            courseListAdapter.setData(list);
        }
    }

    @Override
    public void setSecondItemClickListener(AdapterView.OnItemClickListener listener) {
        secondChildList.setOnItemClickListener(listener);
    }

    @Override
    public void setTitle(String title) {
        classifyTitleText.setText(title);
    }

    /**
     * A null or empty list is ignored and the adapter keeps its previous categories.
     * showSecondChildList instead clears its list in that case.
     */
    @Override
    public void showFirstChildList(List<Category> list) {
        if (list != null && list.size() != 0) {
            categoryAdapter.setData(list);
        }
    }

    @Override
    public void setCourseListItemClickListener(AdapterView.OnItemClickListener listener) {
        courseListView.setOnItemClickListener(listener);
    }

    @Override
    public void setSortText(String text) {
        sortText.setText(text);
    }

    @Override
    public void showSecondChildList(List<CourseSubCategory> list) {
        // Null is replaced by an empty list, so the adapter is cleared rather than left with stale
        // sub-categories. An empty list clears it the same way.
        if (list == null) {
            list = new ArrayList<>();
        }

        subCategoryAdapter.setData(list);
    }

    /**
     * Whole-screen loading is handled by the base class's showLoading2. The course list has its
     * own indicator in showListLoading.
     */
    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Every handled id maps to exactly one presenter call, except the back button, which finishes
     * the activity. Ids not listed fall through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_classfy_layout:
                presenter.onClassifyClick();
                break;
            case R.id.id_sort_layout:
                presenter.onSortClick();
                break;
            case R.id.id_filter_layout:
                presenter.onFilterClick();
                break;
            case R.id.id_course_classfy_sourt_time:
                presenter.onSortTimeClick();
                break;
            case R.id.id_course_classfy_sourt_price_up:
                presenter.onSortPriceUpClick();
                break;
            case R.id.id_course_classfy_sourt_price_down:
                presenter.onSortPriceDownClick();
                break;
            case R.id.id_course_classfy_filter_price_all:
                presenter.onPriceAllClick();
                break;
            case R.id.id_course_classfy_filter_price_cost:
                presenter.onPriceCostClick();
                break;
            case R.id.id_course_classfy_filter_price_free:
                presenter.onPriceFreeClick();
                break;
            case R.id.id_course_classfy_style_all:
                presenter.onStyleAllClick();
                break;
            case R.id.id_course_classfy_style_online:
                presenter.onStyleOnlineClick();
                break;
            case R.id.id_course_classfy_style_offline:
                presenter.onStyleOfflineClick();
                break;
            case R.id.common_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is missing, which replaces the "0" default.
        classfyId = getIntent().getStringExtra("classfy_id");
        // setContentView must come before initViews, otherwise every findViewById there returns
        // null.
        setContentView(R.layout.activity_course_classfy_layout);
        // the presenter hands itself back through setPresenter
        new CourseFilterPresenter(this);
        // Runs after the presenter is created and before the presenter is given the id, so every
        // view field exists when loadData drives the first show calls.
        initViews();

        // The id read above is passed through unchanged, null included, before the first load is
        // requested.
        presenter.setClassfyId(classfyId);
        presenter.loadData();
    }

    /**
     * Controls only the course list's own loading indicator, separate from the whole-screen
     * showLoading.
     */
    @Override
    public void showListLoading() {
        courseListView.showLoading();
    }

    @Override
    public void hideListLoading() {
        courseListView.hideLoading();
    }

    /**
     * Hides the sort and filter panels but does not reset their header icons or text colors.
     */
    @Override
    public void showClassifyPanel() {
        classifyImage.setImageResource(R.mipmap.icon_classfy_up);
        classifyTitleText.setTextColor(getResources().getColor(R.color.green_1));
        classifyPanel.setVisibility(View.VISIBLE);
        sortPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the arrow to the green down icon and leaves the title text green, unlike
     * hideSortPanel and hideFilterPanel, which restore the default color.
     */
    @Override
    public void hideClassifyPanel() {
        classifyImage.setImageResource(R.mipmap.icon_down_green);
        classifyPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void showSortPanel() {
        sortImage.setImageResource(R.mipmap.icon_classfy_up);
        sortText.setTextColor(getResources().getColor(R.color.green_1));
        classifyPanel.setVisibility(View.GONE);
        sortPanel.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the cover along with the panel. The show methods keep at most one panel open, so this
     * does not leave another open panel without its cover.
     */
    @Override
    public void hideSortPanel() {
        sortImage.setImageResource(R.mipmap.icon_classfy_down);
        sortText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    @Override
    public void showFilterPanel() {
        filterImage.setImageResource(R.mipmap.icon_classfy_up);
        filterText.setTextColor(getResources().getColor(R.color.green_1));
        classifyPanel.setVisibility(View.GONE);
        sortPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the down arrow and the default text color on the filter header, then hides the
     * filter panel and the cover.
     */
    @Override
    public void hideFilterPanel() {
        filterImage.setImageResource(R.mipmap.icon_classfy_down);
        filterText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }
}
