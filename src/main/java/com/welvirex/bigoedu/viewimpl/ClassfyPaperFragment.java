/*
 * Fragment that shows the papers of one classification in a grid. Its instance initializer builds
 * a PaperListPresenter, and the presenter field is set only through setPresenter. onCreateView
 * builds the grid and adapter, then asks the presenter to load papers for the static
 * PaperBottomLevelClassfyActivity.paperClassfyId. The presenter then drives the view through
 * showLoading, hideLoading, showPapers and openPaperDetail.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.HotPaperAdapter;
import com.welvirex.bigoedu.entity.PaperListBean;
import com.welvirex.bigoedu.contract.PaperListContract;
import com.welvirex.bigoedu.presenter.PaperListPresenter;
import com.welvirex.bigoedu.view.LoadingView;

import java.util.List;

public class ClassfyPaperFragment extends Fragment implements PaperListContract.ListView {

    private GridView gridView;
    private View rootView;
    private HotPaperAdapter adapter;
    public LoadingView loadingView;
    public View loadLayout;

    private PaperListContract.Presenter presenter;
    {
        // Runs at construction. The presenter must have been handed back through setPresenter
        // before onCreateView calls it.
        new PaperListPresenter(this);
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        // gridView exists only after onCreateView, so this has to be called after the view is
        // built.
        gridView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void setPresenter(PaperListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openPaperDetail(String paperId) {
        // Opens the paper detail screen and passes the id under PaperDetailActivity.paperIdKey.
        startActivity(new Intent(getActivity(), PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey, paperId));
    }

    @Override
    public void showPapers(List<PaperListBean> papers) {
        adapter.setData(papers);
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
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_classfy_paper, null);

        loadLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) rootView.findViewById(R.id.id_loading_image);
        gridView = (GridView) rootView.findViewById(R.id.id_classfy_paper_gradview);

        adapter = new HotPaperAdapter(getActivity());

        gridView.setAdapter(adapter);

        // This is the only place loading starts. The class id comes from a static field of
        // PaperBottomLevelClassfyActivity, so that field must be set before this fragment's view
        // is created.
        presenter.onPaperListLoaded(PaperBottomLevelClassfyActivity.paperClassfyId);

        return rootView;
    }
}
