/*
 * Shows the home course grid: a RecyclerView fed by a CourseCatalogPresenter, a search button, a
 * title with the student number, and no-data, network-error and loading states built on
 * LoadingFragment. The presenter is created in the constructor. onCreateView binds the views,
 * installs a 4-span grid whose span sizes come from CourseSpanSizeLookup, and then calls
 * presenter.onStart. The presenter answers with showCourses, which builds a fresh
 * HomeCourseAdapter each time, and with open callbacks that start the classify or course-detail
 * activities. The lookup reads courseAdapter from this fragment, which is why that field is
 * package-visible.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.HomeCourseAdapter;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.VideoListContract;
import com.welvirex.bigoedx.presenter.CourseCatalogPresenter;
import com.welvirex.bigoedx.entity.HomeCourseItem;
import com.welvirex.bigoedx.question.LoadingFragment;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedu.view.FullyGridLayoutManager;
import com.welvirex.bigoedu.view.GridSpacingDecoration;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CourseRecycleFragment extends LoadingFragment implements View.OnClickListener,
        VideoListContract.View2{

    private TextView titleText;
    private ImageView searchImage;

    /**
     * Package-visible so CourseSpanSizeLookup can ask it for item view types; it is replaced on
     * every showCourses call.
     */
    HomeCourseAdapter courseAdapter;
    private RecyclerView recyclerView;
    private android.view.View rootView;
    private VideoListContract.Presenter presenter;
    private AutoRelativeLayout noDataLayout;
    private android.view.View networkErrorView;

    /**
     * The presenter is created at construction. The field is filled only through setPresenter and
     * is read in onCreateView and onRetry.
     */
    public CourseRecycleFragment() {
        new CourseCatalogPresenter(this);
    }

    @Override
    public void setScrollListener(AbsListView.OnScrollListener onScrollListener) {

    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {

    }

    @Override
    public void setSubItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {

    }

    @Override
    public void setColumnCount(int columnCount) {

    }

    @Override
    public void setPresenter(VideoListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both this method and openSubClassify start CourseClassfyActivity with the id under
     * "classfy_id".
     */
    @Override
    public void openClassify(String classifyId) {
        startActivity(new Intent(getActivity(),CourseClassfyActivity.class)
                .putExtra("classfy_id",classifyId));
    }


    /**
     * Builds a new adapter on each call rather than updating the old one, then attaches the click
     * listener the presenter supplies.
     */
    @Override
    public void showCourses(List<HomeCourseItem> list, HomeCourseAdapter.OnItemClickListener listener) {
        courseAdapter = new HomeCourseAdapter(getActivity(),list);
        courseAdapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(courseAdapter);
    }

    @Override
    public void openCourseDetail(String course_id) {
        startActivity(new Intent(getActivity(),CourseDetailActivity.class)
        .putExtra("course_id",course_id));
    }

    @Override
    public void openSubClassify(String classifyId) {
        startActivity(new Intent(getActivity(),CourseClassfyActivity.class)
                .putExtra("classfy_id",classifyId));
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoData() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkError() {
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Maps the contract's loading states onto LoadingFragment: showLoading4 while loading, and
     * showContent when loading ends.
     */
    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        showContent();
    }

    /**
     * A retry from the inherited error view is passed on to the presenter.
     */
    @Override
    public void onRetry() {
        presenter.onRetry();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_search_image:
                startActivity(new Intent(getActivity(), CourseSearchActivity.class));
                // Runs after startActivity so that the zoom_in and hold animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.zoom_in,R.anim.hold);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_recycle_test,null);
        titleText = (TextView) rootView.findViewById(R.id.id_title_text);
        // The title shows the current session's student number rather than a fixed caption.
        titleText.setText(UserSession.getInstance().getStudentNumber());
        searchImage = (ImageView) rootView.findViewById(R.id.id_search_image);
        searchImage.setOnClickListener(this);
        noDataLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_no_all_data_layout);
        // loadingView and contentView are inherited fields that LoadingFragment switches between.
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_view);
        contentView = rootView.findViewById(R.id.id_load_image_layout);
        networkErrorView = rootView.findViewById(R.id.id_network_error);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_course_recycleview);
        // 10 dp converted to pixels sets the gap between grid cells.
        int padding = CommonUtils.dpToPx(MyApplication.getAppContext(),10.0F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(padding));
        setupRecycler();
        // Called after the layout manager is installed, so results from the presenter land in a
        // configured RecyclerView.
        presenter.onStart();
        return rootView;
    }
    /**
     * The grid has 4 spans, and CourseSpanSizeLookup gives each item 4 (full row), 2 (half) or 1
     * (a quarter) of them. setHasFixedSize tells RecyclerView that adapter changes do not change
     * its own size.
     */
    private void setupRecycler(){
        // enable variable column count
        final FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(),4);
        layoutManager.setSpanSizeLookup(new CourseSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }


}
