/*
 * Fragment for the classroom screen: a title from the user session, a search button, and a
 * RecyclerView grid of course categories and courses. The presenter is created in the constructor;
 * once onCreateView has bound all views, set up the grid and called onAttach, the presenter drives
 * the screen through loading, network-error, no-data and showClassfies callbacks. Grid taps go to
 * the listener the presenter hands over with the data, and moves to a category, subcategory or
 * course detail arrive through the open methods. Several CourseRecycleView methods are left empty
 * here.
 */
package com.welvirex.bigoedu.viewimpl;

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
import com.welvirex.bigoedu.adapter.CourseClassifyAdapter;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.classfy.CourseRecyclePresenterApi;
import com.welvirex.bigoedu.contract.classfy.CourseRecycleView;
import com.welvirex.bigoedu.entity.CourseClassfyChange;
import com.welvirex.bigoedu.presenter.CourseClassfyPresenter;
import com.welvirex.bigoedu.fragment.BaseFragment;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.view.FullyGridLayoutManager;
import com.welvirex.bigoedu.view.GridSpacingDecoration;
import com.welvirex.bigoedu.view.LoadingView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 课堂
 */
public class CourseRecycleFragment extends BaseFragment implements View.OnClickListener, CourseRecycleView {

    private CourseRecyclePresenterApi presenter;

    private View rootView;

    private TextView titleText;
    private ImageView searchImage;

    private RecyclerView recyclerView;
    /**
     * Package-private so CourseSpanSizeLookup can read item view types; it is null until
     * showClassfies runs.
     */
    CourseClassifyAdapter classifyAdapter;

    private View networkErrorView;
    private AutoRelativeLayout noDataLayout;

    public CourseRecycleFragment() {
        // The presenter is created at construction rather than in onCreate; the field itself is
        // set only via setPresenter.
        new CourseClassfyPresenter(this);
    }

    @Override
    public void setPresenter(CourseRecyclePresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openClassfy(String classfyId) {
        startActivity(new Intent(getActivity(),
                CourseClassfyActivity.class).putExtra("classfy_id", classfyId));
    }

    @Override
    public void showClassfies(List<CourseClassfyChange> classfies, CourseClassifyAdapter.OnItemClickListener itemClickListener) {
        // Each call builds a new adapter with the given list and listener and replaces the old one
        // rather than updating it.
        classifyAdapter = new CourseClassifyAdapter(getActivity(), classfies);
        classifyAdapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(classifyAdapter);
    }

    @Override
    public void openCourseDetail(String courseId) {
        startActivity(new Intent(getActivity(),
                CourseDetailActivity.class).putExtra("course_id", courseId));
    }

    @Override
    public void openSubClassfy(String classfyId) {
        startActivity(new Intent(getActivity(),
                CourseClassfyActivity.class).putExtra("classfy_id", classfyId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_search_image:
                startActivity(new Intent(getActivity(), CourseSearchActivity.class));
                // Applied right after startActivity so the search screen opens with the zoom-in
                // animation while this screen holds.
                getActivity().overridePendingTransition(R.anim.zoom_in, R.anim.hold);
                break;
        }
    }

    private void initRecyclerView() {
        // The grid has 4 spans per row; CourseSpanSizeLookup maps each item's view type to 4, 2 or
        // 1 spans.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4);
        manager.setSpanSizeLookup(new CourseSpanSizeLookup(this));
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_course_recycle_test, null);

        titleText = (TextView) rootView.findViewById(R.id.id_title_text);
        titleText.setText(UserSession.getInstance().getUserClass());

        searchImage = (ImageView) rootView.findViewById(R.id.id_search_image);
        searchImage.setOnClickListener(this);

        noDataLayout = (AutoRelativeLayout) rootView.findViewById(R.id.id_no_all_data_layout);

        // loadingView and loadingLayout are inherited from BaseFragment and back showLoadingView and
        // hideLoadingView.
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_view);
        loadingLayout = rootView.findViewById(R.id.id_load_image_layout);
        networkErrorView = rootView.findViewById(R.id.id_network_error);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.id_course_recycleview);
        // 10 dp is converted to pixels for the current screen density before being used as the
        // grid spacing.
        int margin = DensityUtils.dp2px(MyApplication.getContext(), 10.0F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(margin));
        initRecyclerView();

        // Called last, after the RecyclerView has its layout manager and decoration, so data the
        // presenter delivers can be shown at once.
        presenter.onAttach();

        return rootView;
    }

    @Override
    public void showNetworkError() {
        // Shows the error view only; it is hidden again solely through hideNetworkError.
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadData() {
        // This override turns reload requests into a retry on the presenter.
        presenter.onRetry();
    }

    @Override
    public void hideNetworkError() {
        networkErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataLayout() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoDataLayout() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }


    @Override
    public void showState(int state) {

    }

    @Override
    public void setScrollListener(AbsListView.OnScrollListener listener) {

    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {

    }

    @Override
    public void setCourseItemClickListener(AdapterView.OnItemClickListener listener) {

    }
}
