/*
 * Fragment that lists the tests of one classification as chapter groups in an animated expandable
 * list. Its initializer builds a ChapterListPresenter, and the presenter field is set only through
 * setPresenter. onCreateView finds the views, attaches the group click listener and the adapter,
 * then asks the presenter to load chapters for PaperBottomLevelClassfyActivity.paperClassfyId. The
 * presenter fills the list through showTests and toggles the loading overlay.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperTestAdapter;
import com.welvirex.bigoedu.entity.PaperTestBean;
import com.welvirex.bigoedu.contract.ChapterListContract;
import com.welvirex.bigoedu.presenter.ChapterListPresenter;
import com.welvirex.bigoedu.view.AnimatedExpandableListView;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ClassfyTestFragment extends Fragment implements ChapterListContract.ListView {

    private View rootView;
    /**
     * Package-visible so that ExpandGroupClickListener can expand and collapse groups on it.
     */
    AnimatedExpandableListView expandableList;
    private PaperTestAdapter adapter;
    public LoadingView loadingView;
    public View loadLayout;

    private ChapterListContract.Presenter presenter;

    {
        new ChapterListPresenter(this);
    }

    /**
     * Needs expandableList, so it has to run after onCreateView has found the list.
     */
    public void setGroupClickListener() {
        expandableList.setOnGroupClickListener(new ExpandGroupClickListener(this));
    }

    @Override
    public void setPresenter(ChapterListContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showTests(List<PaperTestBean> tests) {
        // Replaces the adapter's groups with the loaded tests. It depends on the adapter created
        // in onCreateView.
        adapter.setGroups(tests);
    }

    @Override
    public void showLoading() {
        loadingView.start();
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classfy_test,null);

        loadLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        expandableList = (AnimatedExpandableListView) rootView.findViewById(R.id.id_expand_list_view);

        setGroupClickListener();

        adapter = new PaperTestAdapter(getActivity());

        expandableList.setAdapter(adapter);

        // Loading uses the static class id of PaperBottomLevelClassfyActivity, which must be set
        // before this view is created.
        this.presenter.onChapterListLoaded(PaperBottomLevelClassfyActivity.paperClassfyId);

        return rootView;
    }
}
