/*
 * Fragment that lists the papers linked to a course and opens a paper's detail screen when one is
 * picked. onCreateView builds the list adapter and empty-state view, lets the presenter attach the
 * item click listener through setItemClickListener, then asks it to load papers for the course id
 * taken from the arguments in onCreate. The presenter then switches between the list data and the
 * empty state through showPapers, showNoData and hideNoData.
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
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.HasBuyPaperAdapter;
import com.welvirex.bigoedu.contract.paper.HasBuyPaperPresenterApi;
import com.welvirex.bigoedu.contract.paper.HasBuyPaperView;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;
import com.welvirex.bigoedu.presenter.HasBuyPaperPresenter;

import java.util.List;

/**
 * 试卷
 */
public class CoursePaperFragment extends Fragment implements HasBuyPaperView {
    private View rootView;
    private ListView listView;

    private HasBuyPaperPresenterApi presenter;

    private View noDataLayout;

    private ImageView noDataImage;
    private TextView noDataText;

    private HasBuyPaperAdapter paperAdapter;
    /**
     * Held per instance; set in onCreate from the arguments.
     */
    private String courseId = "";

    public CoursePaperFragment() {
    }

    public static CoursePaperFragment newInstance(String courseId) {
        CoursePaperFragment fragment = new CoursePaperFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(HasBuyPaperPresenterApi presenter) {
        this.presenter = presenter;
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
    public void showPapers(List<HasBuyPaperBean> papers) {
        // The adapter exists only after onCreateView, so this must not be called before the view
        // is created.
        paperAdapter.setData(papers);
    }

    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void openPaperDetail(String paperId) {
        // The paper id travels under PaperDetailActivity.paperIdKey, the key that activity
        // defines.
        startActivity(new Intent(getActivity(), PaperDetailActivity.class)
                .putExtra(PaperDetailActivity.paperIdKey, paperId));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
        }

        // The new presenter isn't kept; the field is filled through setPresenter, which
        // onCreateView depends on.
        new HasBuyPaperPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_relate_layout, null);

        listView = (ListView) rootView.findViewById(R.id.id_relate_listview);

        paperAdapter = new HasBuyPaperAdapter(getActivity());
        listView.setAdapter(paperAdapter);

        noDataLayout = rootView.findViewById(R.id.id_no_data_layout);

        noDataImage = (ImageView) rootView.findViewById(R.id.id_list_no_data_image);
        noDataText = (TextView) rootView.findViewById(R.id.id_no_data_text);
        // The shared layout's empty state is given paper-specific text and image here.
        noDataText.setText(R.string.no_releate_paper);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);

        // The click listener is attached before loading so items are clickable as soon as they
        // appear.
        presenter.attachClickListener();

        presenter.loadHasBuyPapers(courseId);
        return rootView;
    }

}
