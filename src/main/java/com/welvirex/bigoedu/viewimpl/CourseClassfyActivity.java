/*
 * An Android screen that lists the courses of one category and offers three drop-down panels over
 * the list: category, sort and filter. It acts as a passive view: onClick forwards taps to a
 * CourseClassfyController, and that controller calls back into the show, hide, select and data
 * methods here. Opening any panel hides the other two and shows a shared cover view. Within the
 * sort, price and style groups, every select method resets its group before highlighting one
 * option, so at most one option per group looks selected. onCreate sets the layout before the
 * views are looked up, and the controller must be registered before initialize and loadClassfies
 * run.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CourseClassifySecondAdapter;
import com.welvirex.bigoedu.adapter.CourseClassifyThirdAdapter;
import com.welvirex.bigoedu.adapter.CourseItemAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.classfy.CourseClassfyController;
import com.welvirex.bigoedu.contract.classfy.CourseClassfyView;
import com.welvirex.bigoedu.entity.CourseClassfySecondBean;
import com.welvirex.bigoedu.entity.CourseClassfyThirdBean;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.welvirex.bigoedu.presenter.CourseClassfyPresenter2;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseClassfyActivity extends BaseActivity implements CourseClassfyView {

    /**
     * The "0" default does not survive onCreate: getStringExtra replaces it, and yields null when
     * the intent carries no "classfy_id" extra.
     */
    private String classfyId = "0";

    /**
     * Tab headers; each one's click toggles the matching panel through the controller.
     */
    private AutoRelativeLayout classifyLayout;
    private AutoRelativeLayout sortLayout;
    private AutoRelativeLayout filterLayout;

    /**
     * Shown by every show*Panel method and hidden by every hide*Panel method, so it is visible
     * exactly while a panel is open.
     */
    private AutoRelativeLayout coverView;
    private AutoLinearLayout classfyPanel;
    private AutoLinearLayout sortPanel;
    private AutoLinearLayout filterPanel;

    private TextView titleText;
    private TextView classfyTitleText;
    private TextView sortText;
    private TextView filterText;

    private TextView sortTimeText;
    private TextView sortPriceUpText;
    private TextView sortPriceDownText;

    //价格筛选
    private TextView filterPriceAllText;
    private TextView filterPriceCostText;
    private TextView filterPriceFreeText;
    //课程类型筛选
    private TextView styleAllText;
    private TextView styleOnlineText;
    private TextView styleOfflineText;

    private ImageView backImage;
    private ImageView classfyImage;
    private ImageView sortImage;
    private ImageView filterImage;

    /**
     * Two levels of category lists inside the category panel; their item clicks are handled by
     * listeners the controller passes in.
     */
    private ListView firstChildList;
    private ListView secondChildList;

    /**
     * Assigned only through setController, so it stays null until the presenter is built in
     * onCreate; onClick and onCreate dereference it without a check.
     */
    private CourseClassfyController controller;

    private CourseClassifySecondAdapter firstChildAdapter;
    private CourseClassifyThirdAdapter secondChildAdapter;

    /**
     * Course results; MyListView also supplies the footer used by startRefreshing and
     * stopRefreshing.
     */
    private MyListView courseListView;
    private CourseItemAdapter courseAdapter;

    //空数据视图
    private View emptyView;
    //没有数据显示图片
    private ImageView noDataImage;
    //无数据提示语
    private TextView noDataText;

    /**
     * Must run after setContentView, or every findViewById here returns null and the later casts
     * and setters fail. loadingLayout and loadingView are not declared in this class, so they come
     * from BaseActivity, whose showLoadingView and hideLoadingView back showLoading and
     * hideLoading. All clickable views use this activity as listener, so every tap lands in
     * onClick.
     */
    private void initViews(){
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        backImage = (ImageView) findViewById(R.id.common_title_back);
        titleText.setText(R.string.activity_course_classfy_title);
        titleText.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);

        classifyLayout = (AutoRelativeLayout) findViewById(R.id.id_classfy_layout);
        sortLayout = (AutoRelativeLayout) findViewById(R.id.id_sort_layout);
        filterLayout = (AutoRelativeLayout) findViewById(R.id.id_filter_layout);

        classifyLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);

        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        coverView = (AutoRelativeLayout) findViewById(R.id.id_course_cover_view);

        classfyPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_layout);
        sortPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_sort_layout);
        filterPanel = (AutoLinearLayout) findViewById(R.id.id_course_classfy_filter_layout);

        classfyTitleText = (TextView) findViewById(R.id.id_course_classfy_title);
        sortText = (TextView) findViewById(R.id.id_course_classfy_sort);
        filterText = (TextView) findViewById(R.id.id_course_classfy_filter);

        classfyImage = (ImageView) findViewById(R.id.id_course_classfy_image);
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

        // Adapters start empty; rows arrive later through showFirstChildren, showSecondChildren
        // and showCourses.
        firstChildAdapter = new CourseClassifySecondAdapter(this);
        secondChildAdapter = new CourseClassifyThirdAdapter(this);

        firstChildList.setAdapter(firstChildAdapter);
        secondChildList.setAdapter(secondChildAdapter);

        //课程列表
        courseListView = (MyListView) findViewById(R.id.id_course_classfy_listview);
        courseAdapter = new CourseItemAdapter(this);
        courseListView.setAdapter(courseAdapter);


        //空数据视图
        emptyView = findViewById(R.id.id_list_empty_view);
        // The empty state is visible from the start and stays so until showCourses receives a
        // non-empty list.
        emptyView.setVisibility(View.VISIBLE);
        //没有数据显示图片
        noDataImage = (ImageView) findViewById(R.id.id_list_no_data_image);
        //无数据提示语
        noDataText = (TextView) findViewById(R.id.id_no_data_text);

        noDataImage.setImageResource(R.mipmap.icon_course_empty);
        noDataText.setText(R.string.course_search_empty);
    }

    /**
     * Clearing all three sort options first keeps only the newly chosen one green.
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
     * Returns all three price options to the unselected background and text colour; each
     * selectPrice* method calls this before marking its own option.
     */
    public void resetPriceFilters(){
        filterPriceAllText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));
        filterPriceCostText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));
        filterPriceFreeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));

        filterPriceAllText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPriceCostText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPriceFreeText.setTextColor(getResources().getColor(R.color.import_text_color));
    }

    /**
     * Same reset as resetPriceFilters, applied to the online/offline style group.
     */
    public void resetStyleFilters(){
        styleAllText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));
        styleOnlineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));
        styleOfflineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_bg));;

        styleAllText.setTextColor(getResources().getColor(R.color.import_text_color));
        styleOnlineText.setTextColor(getResources().getColor(R.color.import_text_color));
        styleOfflineText.setTextColor(getResources().getColor(R.color.import_text_color));
    }

    /**
     * Each select method below pairs the selected background with green text, while the reset
     * methods pair the plain background with the normal text colour.
     */
    @Override
    public void selectPriceAll() {
        resetPriceFilters();
        filterPriceAllText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        filterPriceAllText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectPriceCost() {
        resetPriceFilters();
        filterPriceCostText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        filterPriceCostText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectPriceFree() {
        resetPriceFilters();
        filterPriceFreeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        filterPriceFreeText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectStyleAll() {
        resetStyleFilters();
        styleAllText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        styleAllText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectStyleOnline() {
        resetStyleFilters();
        styleOnlineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        styleOnlineText.setTextColor(getResources().getColor(R.color.green_1));
    }

    @Override
    public void selectStyleOffline() {
        resetStyleFilters();
        styleOfflineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.v_course_classfy_filter_select_bg));
        styleOfflineText.setTextColor(getResources().getColor(R.color.green_1));
    }

    /**
     * The controller supplies the listener, so this view never decides what a category row means.
     */
    @Override
    public void setFirstChildItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        firstChildList.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Passes the controller's DismissCallback into MyListView through setmListViewImpl.
     */
    @Override
    public void setCourseListImpl(DismissCallback dismissCallback) {
        courseListView.setmListViewImpl(dismissCallback);
    }

    @Override
    public void setController(CourseClassfyController controller) {
        this.controller = controller;
    }

    @Override
    public void openCourseDetail(String courseId) {
        // The detail screen receives the id under the key "course_id".
        startActivity(new Intent(this, CourseDetailActivity.class).putExtra("course_id", courseId));
    }

    /**
     * A null or empty result shows the empty view and clears the adapter, so old rows are not
     * left on screen.
     */
    @Override
    public void showCourses(List<CourseItemBean> courses) {
        if(courses == null || courses.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            courseAdapter.setData(new ArrayList<CourseItemBean>());
            return;
        }
        emptyView.setVisibility(View.GONE);
        courseAdapter.setData(courses);
    }

    @Override
    public void setSecondChildItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        secondChildList.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setClassfyTitle(String title) {
        classfyTitleText.setText(title);
    }

    /**
     * A null or empty list is ignored, leaving the previous rows in place, unlike
     * showSecondChildren, which clears its list on null.
     */
    @Override
    public void showFirstChildren(List<CourseClassfySecondBean> children) {
        if(children == null || children.size() == 0){
            return;
        }
        firstChildAdapter.setData(children);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void setCourseListItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        courseListView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setSortText(String text) {
        sortText.setText(text);
    }

    /**
     * Null becomes an empty list so the second level is cleared instead of keeping the rows of an
     * earlier selection.
     */
    @Override
    public void showSecondChildren(List<CourseClassfyThirdBean> children) {
        if(children == null){
            children = new ArrayList<>();
        }
        secondChildAdapter.setData(children);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    /**
     * Maps each clicked view id to one controller call; ids not listed fall through and do
     * nothing. The three header layouts toggle their panels, while sort and filter options only
     * report the choice, and the controller decides which select method to call back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_classfy_layout:
                controller.toggleFirstPopup();
                break;
            case R.id.id_sort_layout:
                controller.toggleSecondPopup();
                break;
            case R.id.id_filter_layout:
                controller.toggleThirdPopup();
                break;
            case R.id.id_course_classfy_sourt_time:
                controller.onSortTimeSelected();
                break;
            case R.id.id_course_classfy_sourt_price_up:
                controller.onSortPriceUpSelected();
                break;
            case R.id.id_course_classfy_sourt_price_down:
                controller.onSortPriceDownSelected();
                break;
            case R.id.id_course_classfy_filter_price_all:
                // "Filter one" is the price group and "filter two" the style group; options zero,
                // one and two match all, cost/online and free/offline in the order of the cases
                // below.
                controller.onFilterOneOptionZero();
                break;
            case R.id.id_course_classfy_filter_price_cost:
                controller.onFilterOneOptionOne();
                break;
            case R.id.id_course_classfy_filter_price_free:
                controller.onFilterOneOptionTwo();
                break;
            case R.id.id_course_classfy_style_all:
                controller.onFilterTwoOptionZero();
                break;
            case R.id.id_course_classfy_style_online:
                controller.onFilterTwoOptionOne();
                break;
            case R.id.id_course_classfy_style_offline:
                controller.onFilterTwoOptionTwo();
                break;
            case  R.id.common_title_back:
                finish();
                break;
        }
    }

    /**
     * The order matters: the layout must exist before initViews looks up views, and the controller
     * must be set before initialize and loadClassfies are called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views exist; the value is handed to controller.initialize below, not
        // used directly by this class.
        classfyId = getIntent().getStringExtra("classfy_id");
        setContentView(R.layout.activity_course_classfy_layout);
        // the presenter registers itself through setController
        new CourseClassfyPresenter2(this);
        initViews();
        controller.initialize(classfyId);
        controller.loadClassfies();
    }

    /**
     * Both refresh hooks only change the footer of the course list: starting a refresh hides it,
     * stopping removes it.
     */
    @Override
    public void startRefreshing() {
        this.courseListView.hideFooter();
    }

    @Override
    public void stopRefreshing() {
        this.courseListView.removeFooter();
    }

    /**
     * Hiding the sort and filter panels here keeps only one panel open at a time, and the cover
     * view is shown behind it.
     */
    @Override
    public void showClassfyPanel(){
        classfyImage.setImageResource(R.mipmap.icon_classfy_up);
        classfyTitleText.setTextColor(getResources().getColor(R.color.green_1));
        classfyPanel.setVisibility(View.VISIBLE);
        sortPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses icon_down_green and leaves the category title green, while the sort and filter hide
     * methods restore the normal colour and icon_classfy_down.
     */
    @Override
    public void hideClassfyPanel(){
        classfyImage.setImageResource(R.mipmap.icon_down_green);
        classfyPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showClassfyPanel: own panel visible, other two gone, cover shown, header
     * arrow and text switched to the open state.
     */
    @Override
    public void showSortPanel(){
        sortImage.setImageResource(R.mipmap.icon_classfy_up);
        sortText.setTextColor(getResources().getColor(R.color.green_1));
        classfyPanel.setVisibility(View.GONE);
        sortPanel.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding also removes the cover; because opening a panel closes the others, no other panel is
     * left open without its cover.
     */
    @Override
    public void hideSortPanel(){
        sortImage.setImageResource(R.mipmap.icon_classfy_down);
        sortText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Opens the filter panel, closing the category and sort panels.
     */
    @Override
    public void showFilterPanel(){
        filterImage.setImageResource(R.mipmap.icon_classfy_up);
        filterText.setTextColor(getResources().getColor(R.color.green_1));
        classfyPanel.setVisibility(View.GONE);
        sortPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.VISIBLE);
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the filter header to its closed look.
     */
    @Override
    public void hideFilterPanel(){
        filterImage.setImageResource(R.mipmap.icon_classfy_down);
        filterText.setTextColor(getResources().getColor(R.color.import_text_color));
        filterPanel.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
    }

    /**
     * Returns all three sort options to the normal text colour; called first by every selectSort*
     * method.
     */
    public void resetSortColors(){
        sortTimeText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPriceUpText.setTextColor(getResources().getColor(R.color.import_text_color));
        sortPriceDownText.setTextColor(getResources().getColor(R.color.import_text_color));
    }
}
