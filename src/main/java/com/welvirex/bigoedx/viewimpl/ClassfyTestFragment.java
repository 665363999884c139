/*
 * Expandable list of the chapters in one paper category, acting as the view side of ListContract.
 * As with the paper grid, the constructor hands this fragment to a new ChapterListPresenter, and
 * the presenter field is set only via setPresenter. onCreateView inflates the layout, wires the
 * group-click listener and attaches a PaperTestExpandableAdapter. It then asks the presenter to
 * load chapters for PaperBottomLevelClassfyActivity.paperClassfyId, and showClassfy feeds the
 * resulting groups into the adapter.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.PaperTestExpandableAdapter;
import com.welvirex.bigoedx.contract.ListContract;
import com.welvirex.bigoedx.entity.NestedItemBean;
import com.welvirex.bigoedx.presenter.ChapterListPresenter;
import com.welvirex.bigoedx.view.AnimatedExpandableListView;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ClassfyTestFragment extends Fragment implements ListContract.View2 {
    private ListContract.Presenter presenter;

    public LoadingView loadingView;
    public View loadingLayout;

    /**
     * Package-private so that GroupClickListener can read group state and run the animated expand
     * and collapse.
     */
    AnimatedExpandableListView expandList;

    private View rootView;
    private PaperTestExpandableAdapter adapter;

    public ClassfyTestFragment() {
        new ChapterListPresenter(this);
    }

    public void setupListeners() {
        // Needs expandList, so this must run after the findViewById call in onCreateView.
        expandList.setOnGroupClickListener(new GroupClickListener(this));
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showClassfy(List<NestedItemBean> chapter) {
        adapter.setGroups(chapter);
    }

    @Override
    public void showLoading() {

        loadingView.start();
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadingLayout.setVisibility(View.GONE);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classfy_test, null);

        loadingLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        expandList = (AnimatedExpandableListView) rootView.findViewById(R.id.id_expand_list_view);
        setupListeners();

        adapter  = new PaperTestExpandableAdapter(getActivity());
        expandList.setAdapter(adapter);
        // Called last so that the adapter is in place before showClassfy delivers the groups.
        presenter.loadClassfy(PaperBottomLevelClassfyActivity.paperClassfyId);

        return rootView;
    }
}
