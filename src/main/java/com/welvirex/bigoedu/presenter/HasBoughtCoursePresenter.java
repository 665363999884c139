/*
 * Presents the purchased-courses list. start wires row clicks and load-more to the view and shows
 * the loading indicator. loadCourses fetches the page at pageIndex, and HasBoughtCourseCallback
 * appends each page to courses. A row click opens the detail of the course at that position in
 * courses.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.boughtcourse.HasBoughtCourseContract;
import com.welvirex.bigoedu.contract.boughtcourse.HasBoughtCourseView;
import com.welvirex.bigoedu.entity.HasBuyBean;

import java.util.ArrayList;
import java.util.List;

public class HasBoughtCoursePresenter implements HasBoughtCourseContract {

    /**
     * One-based page number; the load-more listener increments it before each fetch.
     */
    private int pageIndex = 1;
    int pageSize = 20;
    List<HasBuyBean> courses = new ArrayList<>();
    List<HasBuyBean> pagedCourses;
    HasBoughtCourseView view;

    public HasBoughtCoursePresenter(HasBoughtCourseView hasBoughtCourseView) {
        this.view = hasBoughtCourseView;
        this.view.setPresenter(this);
    }
    class CourseLoadMoreListener implements DismissCallback {

        @Override
        public void onDismiss() {
            // Incremented before loadCourses, so the request asks for the next page.
            HasBoughtCoursePresenter.this.pageIndex++;
            HasBoughtCoursePresenter.this.loadCourses();
        }
    }

    class CourseItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes courses, which is the list passed to showCourses.
            HasBoughtCoursePresenter.this.view.openCourseDetail(HasBoughtCoursePresenter.this.courses.get(position).getId());
        }
    }


    @Override
    public void loadCourses() {
        // Unlike start, this method does not show the loading indicator itself.
        AlbumApi.getInstance().getMyAlbumBuy(pageIndex + "", pageSize + "", new HasBoughtCourseType(this).getType(), new HasBoughtCourseCallback(this));
    }

    /**
     * Returns whether the list has entries, and shows or hides the no-data view to match. A null
     * list and an empty list both count as no data.
     */
    final boolean hasCourses(List<HasBuyBean> courses) {
        if (courses == null || courses.size() <= 0) {
            view.showNoData();
            return false;
        }
        view.hideNoData();
        return true;
    }

    @Override
    public void start() {
        view.setItemClickListener(new CourseItemClickListener());
        view.setListLoadCallback(new CourseLoadMoreListener());
        view.showLoading();
    }
}
