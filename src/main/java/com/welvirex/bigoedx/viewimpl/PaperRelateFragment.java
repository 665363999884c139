/*
 * Lists the papers related to one course. onCreate reads the course id and builds a
 * PaperRelatePresenter. onCreateView binds the list and empty-state views, sets the empty text and
 * icon, then calls presenter.onStart followed by loadPapers for that id. The presenter fills the
 * list through showPapers, toggles the empty layout, supplies the item click listener through
 * setItemClickListener, and opens a paper through openPaperDetail.
 */
package com.welvirex.bigoedx.viewimpl;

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
import com.welvirex.bigoedx.adapter.CourseRelateAdapter;
import com.welvirex.bigoedx.contract.MessageListContract;
import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.welvirex.bigoedx.presenter.PaperRelatePresenter;

import java.util.List;

public class PaperRelateFragment extends Fragment implements MessageListContract.View2{
    private ListView listView;
    private android.view.View rootView;
    private CourseRelateAdapter adapter;
    private MessageListContract.Presenter presenter;
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * The course whose papers this instance loads.
     */
    private String courseId = "";

    public PaperRelateFragment() {
    }

    public static PaperRelateFragment newInstance(String course_id) {
        PaperRelateFragment fragment = new PaperRelateFragment();
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MessageListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Writes to listView, so it only works once onCreateView has bound it.
     */
    @Override
    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Reuses the single adapter created in onCreateView; only its items change.
     */
    @Override
    public void showPapers(List<QuestionTypeBean> list) {
        adapter.setItems(list);
    }

    @Override
    public void showEmpty() {
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPaperDetail(String paper_id) {
        // The paper id is passed under the key that PaperDetailActivity declares.
        startActivity(new Intent(getActivity(),PaperDetailActivity.class)
                .putExtra(PaperDetailActivity.paperIdKey,paper_id));
    }

    @Override
    public void hideEmpty() {
        noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            courseId = bundle.getString("course_id");
        }
        new PaperRelatePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_relate_layout,null);
        listView = (ListView) rootView.findViewById(R.id.id_relate_listview);
        adapter = new CourseRelateAdapter(getActivity());
        listView.setAdapter(adapter);
        // The empty-state view comes from the shared relate layout, and its text and icon are
        // switched to the paper versions here.
        noDataLayout = rootView.findViewById(R.id.id_no_data_layout);
        noDataImage = (ImageView) rootView.findViewById(R.id.id_list_no_data_image);
        noDataText = (TextView) rootView.findViewById(R.id.id_no_data_text);
        noDataText.setText(R.string.no_releate_paper);
        noDataImage.setImageResource(R.mipmap.icon_empty_paper);
        // onStart runs before loadPapers, and both run after the adapter and empty views are
        // bound, because the callbacks write into them.
        presenter.onStart();
        presenter.loadPapers(courseId);
        return rootView;
    }
}
