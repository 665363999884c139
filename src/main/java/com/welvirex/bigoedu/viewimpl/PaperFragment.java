/*
 * Builds the papers home screen: a header view holding a grid of top categories and a row of hot
 * papers sits above an expandable list of paper groups. A HomeController presenter fills these
 * parts through the HomeView methods. showPaperHome installs a new group adapter, marks the screen
 * as loaded and expands every group. A later showTopClassfy refreshes and re-expands those groups.
 * onCreateView starts the presenter only if one has been set, and the navigation methods open the
 * category and all-categories activities.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassifyAdapter;
import com.welvirex.bigoedu.adapter.TopClassfyIconAdapter;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.PaperContract;
import com.welvirex.bigoedu.entity.HotPaperBean;
import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.welvirex.bigoedu.fragment.BaseFragment;
import com.welvirex.bigoedu.presenter.HomeController;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.view.MyGridView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PaperFragment extends BaseFragment implements PaperContract.HomeView {
    private View rootView;
    private TextView titleText;
    private TopClassfyIconAdapter topClassfyAdapter;
    private PaperClassifyAdapter groupAdapter;
    private ExpandableListView expandableListView;
    private View headView;
    private PaperContract.HomePresenter presenter;
    /**
     * Becomes true in showPaperHome and is never reset. Together with the adapter null check, it
     * tells showTopClassfy whether there are groups to refresh.
     */
    private boolean loaded = false;
    private MyGridView gridView;
    private AutoLinearLayout hotPaperNoData;
    private AutoLinearLayout hotPaperLayout;
    private View hotPaperItem;
    private TextView hotPaperTitle;
    private TextView hotPaperClassfy;
    private View networkErrorView;

    public PaperFragment() {
        // The controller is not stored here. presenter is assigned only in setPresenter, and
        // onCreateView skips start when that has not happened.
        new HomeController(this);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    @Override
    public void setOnGroupClickListener(ExpandableListView.OnGroupClickListener listener) {
        expandableListView.setOnGroupClickListener(listener);
    }

    @Override
    public void setPresenter(PaperContract.HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openClassfy(String id) {
        // Uses the literal "classfy_id", the same value as PaperClassfyFragment's argument key.
        startActivity(new Intent(getActivity(), PaperClassfyActivity.class).putExtra("classfy_id", id));
    }

    @Override
    public void showHotPapers(final List<HotPaperBean> list) {
        // A null or empty list shows the no-data view and adds no items. Otherwise the no-data
        // view is hidden and one item view per paper is appended to hotPaperLayout.
        if (list == null || list.size() == 0) {
            hotPaperNoData.setVisibility(View.VISIBLE);
            return;
        }
        hotPaperNoData.setVisibility(View.GONE);
        // With a 19dp margin and three papers, items 0 and 1 get a left margin only, and item 2
        // gets both a left and a right margin.
        int margin = DensityUtils.dp2px(MyApplication.getContext(), 19.0F);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Only the last item gets a right margin
            if (index < size - 1) {
                params.setMargins(margin, 0, 0, 0);
            } else {
                params.setMargins(margin, 0, margin, 0);
            }
            // hotPaperItem, hotPaperTitle and hotPaperClassfy are overwritten on every pass, so
            // after the loop they point at the last item's views. Each item keeps its own click
            // listener, built from the full list and its index.
            hotPaperItem = LayoutInflater.from(getActivity()).inflate(R.layout.hot_paper_item_layout, null);
            hotPaperTitle = hotPaperItem.findViewById(R.id.id_hot_paper_title);
            hotPaperClassfy = hotPaperItem.findViewById(R.id.id_hot_paper_classfy_text);
            hotPaperTitle.setText(list.get(index).getExam_name());
            hotPaperClassfy.setText(list.get(index).getCate_name());
            hotPaperItem.setOnClickListener(new HotPaperClickListener(this, list, index));
            hotPaperLayout.addView(hotPaperItem, params);
        }

    }

    @Override
    public void showTopClassfy(List<TopClassfyBean> list) {
        // Lists of 6 or more are cut to the first 6 items, the sixth being the "more" entry that
        // TopClassifyCallback inserts at index 5; shorter lists are shown whole. A null
        // list leaves the grid as it was and skips the group refresh.
        if (list == null || list.size() < 6) {
            if (list == null) {
                return;
            }
            topClassfyAdapter.setData(list);
        } else {
            topClassfyAdapter.setData(list.subList(0, 6));
        }
        // Runs only once showPaperHome has installed an adapter. The groups are redrawn, and then
        // every index from 0 to count-1 is expanded again; with 4 groups that means expandGroup(0)
        // through expandGroup(3).
        if (loaded && groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
            int count = groupAdapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void showPaperHome(List<PaperHomePageBean> list) {
        // Each call replaces any earlier adapter. The header added in onCreateView stays in place,
        // because it was attached before setAdapter was first called.
        groupAdapter = new PaperClassifyAdapter(getActivity(), list);
        expandableListView.setAdapter(groupAdapter);
        loaded = true;
        int count = groupAdapter.getGroupCount();
        // ExpandableListView shows groups collapsed by default, so every group is expanded here to
        // show its children at once.
        for (int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void openAllClassfy() {
        startActivity(new Intent(getActivity(), PaperAllClassfyActivity.class));
    }

    @Override
    public void showNetworkError() {
        networkErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkError() {
        networkErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onReload() {
        presenter.loadHomePages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_paper_layout, null);
        titleText = (TextView) rootView.findViewById(R.id.id_title_text);
        titleText.setText(R.string.activity_main_title_paper);
        headView = inflater.inflate(R.layout.fragment_paper_head_view, null);
        // loadingView and loadingLayout are inherited from BaseFragment, since this class does not
        // declare them.
        loadingView = rootView.findViewById(R.id.id_loading_view);
        loadingLayout = rootView.findViewById(R.id.id_load_image_layout);
        networkErrorView = rootView.findViewById(R.id.id_network_error);
        hotPaperLayout = headView.findViewById(R.id.id_hot_paper_layout);
        hotPaperNoData = headView.findViewById(R.id.id_hot_paper_no_data);
        expandableListView = rootView.findViewById(R.id.id_paper_listview);
        gridView = headView.findViewById(R.id.id_grid_view);
        topClassfyAdapter = new TopClassfyIconAdapter(getActivity());
        gridView.setAdapter(topClassfyAdapter);
        // The head view, with the grid and the hot-paper row, becomes the first row of the
        // expandable list and scrolls with it. It is added before any adapter is set.
        expandableListView.addHeaderView(headView);
        // The presenter is started only if setPresenter has already run. Otherwise this method
        // triggers no load.
        if (presenter != null) {
            presenter.start();
        }
        return rootView;
    }
}
