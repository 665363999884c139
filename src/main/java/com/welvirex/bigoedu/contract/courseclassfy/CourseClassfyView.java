/*
 * Declares the course home list. The presenter, typed as classfy.CourseRecyclePresenterApi,
 * installs click and scroll listeners, then shows a mixed list of CourseClassfyChange items
 * together with an adapter click listener, or a no-data or network error layout.
 */
package com.welvirex.bigoedu.contract.courseclassfy;

import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welvirex.bigoedu.adapter.CourseClassifyAdapter;
import com.welvirex.bigoedu.contract.classfy.CourseRecyclePresenterApi;
import com.welvirex.bigoedu.entity.CourseClassfyChange;

import java.util.List;

public interface CourseClassfyView {
    void setPresenter(CourseRecyclePresenterApi presenter);

    void setCourseItemClickListener(AdapterView.OnItemClickListener listener);

    void setScrollListener(AbsListView.OnScrollListener listener);

    /**
     * A second AdapterView click listener, kept apart from the course item listener above, so the
     * two kinds of click reach different handlers.
     */
    void setItemClickListener(AdapterView.OnItemClickListener listener);

    /**
     * Shows banners, categories and courses as one list.
     */
    void showClassfies(List<CourseClassfyChange> classfies, CourseClassifyAdapter.OnItemClickListener itemClickListener);

    void openClassfy(String classfyId);

    void openSubClassfy(String classfyId);

    void openCourseDetail(String courseId);

    /**
     * The state is a plain int, and its meaning is set by the caller rather than by this
     * interface.
     */
    void showState(int state);

    void showNoDataLayout();

    void hideNoDataLayout();

    void showNetworkError();

    void hideNetworkError();

    void showLoading();

    void hideLoading();
}
