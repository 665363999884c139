/*
 * Grid screen that lists the papers of one category and acts as the view side of TagListContract.
 * The constructor passes this fragment to a new CourseListPresenter and keeps no reference to it;
 * the presenter field is filled only through setPresenter. onCreateView inflates the layout,
 * attaches a HotPaperAdapter, then asks the presenter to load papers for the category id held
 * statically in PaperBottomLevelClassfyActivity. Results arrive through showPapers, and
 * showLoading and hideLoading toggle the loading overlay and its animation together.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.HotPaperAdapter;
import com.welvirex.bigoedx.contract.TagListContract;
import com.welvirex.bigoedx.entity.PaperInfoBean;
import com.welvirex.bigoedx.presenter.CourseListPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ClassfyPaperFragment extends Fragment implements TagListContract.View2 {
    private TagListContract.Presenter presenter;

    public LoadingView loadingView;
    public View loadingLayout;

    private GridView gridView;

    private View rootView;
    private HotPaperAdapter adapter;

    public ClassfyPaperFragment() {
        new CourseListPresenter(this);
    }

    /**
     * gridView exists only after onCreateView, so this must not be called before the view is
     * created.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

        gridView.setOnItemClickListener(listener);
    }

    @Override
    public void setPresenter(TagListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openPaperDetail(String paperId) {
        // The id travels under PaperDetailActivity's own extra key so that the detail screen can
        // read it back.
        startActivity(new Intent(getActivity(), PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey, paperId));
    }

    @Override
    public void showPapers(List<PaperInfoBean> courses) {
        // adapter is created in onCreateView, so papers can only be shown once the view exists.
        adapter.setItems(courses);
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
        rootView = inflater.inflate(R.layout.fragment_classfy_paper, null);

        loadingLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        gridView = (GridView) rootView.findViewById(R.id.id_classfy_paper_gradview);

        adapter = new HotPaperAdapter(getActivity());
        gridView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because showPapers writes into it. A
        // null presenter here means setPresenter was never called.
        presenter.loadPapers(PaperBottomLevelClassfyActivity.paperClassfyId);

        return rootView;
    }
}
