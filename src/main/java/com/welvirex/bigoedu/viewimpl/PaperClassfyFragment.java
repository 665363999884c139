/*
 * Shows the paper list of one category and keeps its paging state across recreation. newInstance
 * stores the category id in the arguments, and onCreateView reads it back and binds the list.
 * onCreateView then either starts a fresh load or, when saved state exists, restores the saved
 * page number and items. onSaveInstanceState writes those two values under the same keys that
 * onCreateView reads. The presenter arrives through setPresenter, which must happen before
 * onCreateView or onSaveInstanceState use it.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.PaperClassfyDetailAdapter;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.PaperClassfyContract;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.presenter.PaperClassfyDetailPresenter;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PaperClassfyFragment extends Fragment implements PaperClassfyContract.View {
    private View rootView;
    private MyListView listView;
    private PaperClassfyContract.Presenter presenter;
    private String classfyId = "";
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private PaperClassfyDetailAdapter adapter;
    private LoadingView loadingView;
    private View loadingImageLayout;
    /**
     * Argument key for the category id. PaperFragment.openClassfy puts its Intent extra under the
     * same literal.
     */
    private static String classfyIdKey = "classfy_id";

    public static PaperClassfyFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString(PaperClassfyFragment.classfyIdKey, id);
        PaperClassfyFragment mFragment = new PaperClassfyFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public PaperClassfyFragment() {
        // The presenter is not kept from this call. The field is assigned only in setPresenter,
        // which onCreateView and onSaveInstanceState rely on.
        new PaperClassfyDetailPresenter(this);
    }

    @Override
    public void refreshList() {
        listView.hideFooter();
    }

    @Override
    public void showClassfyList(List<PaperClassfyDetailBean> list) {
        this.adapter.setData(list);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void setListViewImpl(DismissCallback implement) {
        listView.setmListViewImpl(implement);
    }

    @Override
    public void setPresenter(PaperClassfyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void stopRefresh() {
        listView.removeFooter();
    }

    @Override
    public void openPaperDetail(String id) {
        // The paper id travels as an extra under PaperDetailActivity.paperIdKey. getActivity()
        // must be non-null, so the fragment has to be attached.
        getActivity()
                .startActivity(new Intent(getActivity(), PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey, id));
    }

    @Override
    public void showLoading() {
        // The layout and the animated view are made visible and the animation is started.
        // hideLoading reverses this, stopping the animation before it hides either view.
        loadingImageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
        loadingImageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, classfyId keeps its empty default. If arguments exist but lack the
        // key, Bundle.getString returns null and classfyId becomes null.
        if (bundle != null) {
            classfyId = bundle.getString(PaperClassfyFragment.classfyIdKey);
        }
        rootView = inflater.inflate(R.layout.fragment_paper_classfy_layout, null);
        noDataLayout = rootView.findViewById(R.id.id_no_data_layout);
        noDataImage = rootView.findViewById(R.id.id_list_no_data_image);
        noDataText = rootView.findViewById(R.id.id_no_data_text);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);
        noDataText.setText(R.string.no_paper_classfy_data);
        loadingImageLayout = rootView.findViewById(R.id.id_load_image_layout);
        loadingView = rootView.findViewById(R.id.id_loading_view);
        listView = rootView.findViewById(R.id.id_paper_classfy_listview);

        // The adapter is attached before the presenter is started or restored, so data pushed
        // through showClassfyList has an adapter to land in.
        adapter = new PaperClassfyDetailAdapter(getActivity());
        listView.setAdapter(adapter);
        // A non-null savedInstanceState means the fragment is being recreated, so the page and
        // items saved in onSaveInstanceState go to restore instead of start. If the keys are
        // missing, the page is 0 and the list is null.
        if (savedInstanceState != null) {
            ArrayList<PaperClassfyDetailBean> arrayList = savedInstanceState.getParcelableArrayList("save_data");
            presenter.restore(classfyId, savedInstanceState.getInt("save_page"), arrayList);
        } else {
            presenter.start(classfyId);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreateView. getItems has to return an ArrayList
        // of Parcelable items for putParcelableArrayList to accept it.
        outState.putInt("save_page", presenter.getPage());
        outState.putParcelableArrayList("save_data", presenter.getItems());
        super.onSaveInstanceState(outState);
    }
}
