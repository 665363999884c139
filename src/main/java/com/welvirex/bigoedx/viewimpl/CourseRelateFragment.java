/*
 * Lists either the chapters of one course or its papers in a single ListView, and marks the entry
 * currently playing. The fragment registers with MessageDispatcher when constructed and
 * unregisters in onDestroy. onCreate reads the course id and builds a ResourcePresenter, and
 * onCreateView calls presenter.loadChapters. The presenter answers with showCourses or showPapers.
 * Chapter clicks go through CourseRelateItemClickListener, which reads presenter and courseId
 * straight from this fragment.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.CourseCatalogAdapter;
import com.welvirex.bigoedx.manager.MessageDispatcher;
import com.welvirex.bigoedx.contract.ChapterContract;
import com.welvirex.bigoedx.entity.ClassifyGroupBean;
import com.welvirex.bigoedx.entity.ClassifyItem;
import com.welvirex.bigoedx.entity.PaperListAdapter;
import com.welvirex.bigoedx.listener.CourseRelateViewContract;
import com.welvirex.bigoedx.presenter.ResourcePresenter;

import java.util.List;

public class CourseRelateFragment extends Fragment  implements CourseRelateViewContract,ChapterContract.View2 {
    /**
     * Per instance; set in onCreate from the arguments, and read by CourseRelateItemClickListener.
     */
    String courseId = "";
    private ListView courseListView;
    private CourseCatalogAdapter courseAdapter;
    private PaperListAdapter paperAdapter;
    /**
     * Package-visible so CourseRelateItemClickListener can call selectCourse on it.
     */
    ChapterContract.Presenter presenter;
    private View rootView;

    /**
     * The registration made here is undone in onDestroy.
     */
    public CourseRelateFragment() {
        MessageDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        MessageDispatcher.removeListener(this);
        super.onDestroy();
    }

    public static CourseRelateFragment newInstance(String course_id) {
        CourseRelateFragment fragment = new CourseRelateFragment();
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ChapterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Passes tip as the playing id to whichever adapter exists. If both exist, the chapter adapter
     * gets it; if neither exists, nothing happens.
     */
    @Override
    public void showTip(String tip) {
        if(courseAdapter != null){
            courseAdapter.setPlayingId(tip);
        }else if(paperAdapter != null){
            paperAdapter.setPlayingId(tip);
        }
    }

    /**
     * The adapter and click listener are created on the first call only. Later calls just replace
     * the adapter's items, while the listener keeps the list passed on that first call.
     */
    @Override
    public void showCourses(List<ClassifyItem> list) {
        if(courseAdapter == null){
            courseAdapter = new CourseCatalogAdapter(getActivity());
            courseListView.setOnItemClickListener(new CourseRelateItemClickListener(this,list));
            courseListView.setAdapter(courseAdapter);
        }
        courseAdapter.setItems(list);
    }

    /**
     * On the first call the ListView is made unclickable, unfocusable and disabled, so it handles
     * no item clicks itself, and the paper adapter receives courseId.
     */
    @Override
    public void showPapers(List<ClassifyGroupBean> list) {
        if(paperAdapter == null){
            courseListView.setClickable(false);
            courseListView.setFocusable(false);
            courseListView.setEnabled(false);
            paperAdapter = new PaperListAdapter(courseId,getActivity());
            courseListView.setAdapter(paperAdapter);
        }
        paperAdapter.setItems(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if(bundle != null){
            courseId = bundle.getString("course_id");
        }
        new ResourcePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_relate_layout,null);
        courseListView = (ListView) rootView.findViewById(R.id.id_relate_listview);
        // Requires presenter to have been set through setPresenter by this point.
        presenter.loadChapters(courseId);
        return rootView;
    }
}
