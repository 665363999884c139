/*
 * Fragment that shows a course's catalog in one ListView, either as a flat list of entries or as
 * chapters, depending on whether the presenter calls showCatalog or showChapters. onCreate reads
 * the course id, and onCreateView binds the list and asks the presenter to load the catalog for
 * that id. The fragment also listens on MessageDispatcher from construction until onDestroy, and
 * each result it receives marks the current item in whichever adapter is in use.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CatlogAdapter;
import com.welvirex.bigoedu.callback.ResultCallback;
import com.welvirex.bigoedu.common.MessageDispatcher;
import com.welvirex.bigoedu.contract.catalog.CourseDetailListener;
import com.welvirex.bigoedu.contract.catalog.CourseDetailView;
import com.welvirex.bigoedu.entity.CatlogBean;
import com.welvirex.bigoedu.entity.CatlogChapterBean;
import com.welvirex.bigoedu.entity.CourseCatlogChapterAdapter;
import com.welvirex.bigoedu.presenter.CourseDetailPresenter3;

import java.util.List;

public class CourseCatalogFragment extends Fragment implements ResultCallback, CourseDetailView {
    private View rootView;

    CourseDetailListener presenter;

    private ListView listView;

    private CatlogAdapter catalogAdapter;

    private CourseCatlogChapterAdapter chapterAdapter;

    /**
     * Per instance; set in onCreate from the arguments, and read by CatalogItemClickListener.
     */
    String courseId = "";

    public CourseCatalogFragment() {
        // Registration happens in the constructor, so every instance is listening before it has a
        // view; onDestroy holds the matching removal.
        MessageDispatcher.addListener(this);
    }

    @Override
    public void onDestroy() {
        MessageDispatcher.removeListener(this);
        super.onDestroy();
    }

    public static CourseCatalogFragment newInstance(String courseId) {
        CourseCatalogFragment fragment = new CourseCatalogFragment();
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(CourseDetailListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(String result) {
        // The catalog adapter takes priority: when it exists, the result is treated as a selected
        // id, otherwise it goes to the chapter adapter as its selected video; with neither adapter
        // yet, the result is dropped.
        if (catalogAdapter != null) {
            catalogAdapter.setSelectedId(result);
        } else if (chapterAdapter != null) {
            chapterAdapter.setVideoSelectPosition(result);
        }
    }

    @Override
    public void showCatalog(List<CatlogBean> catlogs) {
        // Adapter and click listener are created once per view; later calls only swap data, so the listener
        // keeps the list passed on the first call.
        if (catalogAdapter == null) {
            catalogAdapter = new CatlogAdapter(getActivity());
            listView.setOnItemClickListener(new CatalogItemClickListener(this, catlogs));
            listView.setAdapter(catalogAdapter);
        }
        catalogAdapter.setData(catlogs);
    }

    @Override
    public void showChapters(List<CatlogChapterBean> chapters) {
        if (chapterAdapter == null) {

            // List-level clicks, focus and enabled state are turned off for the chapter layout,
            // and no item listener is set on this path.
            listView.setClickable(false);
            listView.setFocusable(false);
            listView.setEnabled(false);

            chapterAdapter = new CourseCatlogChapterAdapter(courseId, getActivity());
            listView.setAdapter(chapterAdapter);
        }
        chapterAdapter.setData(chapters);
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

        // The new presenter isn't stored here; the presenter field is filled only by setPresenter,
        // which must have happened before onCreateView calls loadCatalog.
        new CourseDetailPresenter3(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_relate_layout, null);

        listView = (ListView) rootView.findViewById(R.id.id_relate_listview);
        // Both adapters are reset because the view is rebuilt, so the first show call after this
        // creates a fresh adapter on the new ListView.
        catalogAdapter = null;
        chapterAdapter = null;

        presenter.loadCatalog(courseId);
        return rootView;
    }

}
