/*
 * Merges one page of a course request into MyCoursePresenter, reading and writing its pageIndex,
 * pageSize, courses and pagedCourses fields directly. Page 1 replaces the list and later pages
 * append to it. The size of the returned page decides whether the list's loading footer is hidden
 * or shown. The view is then redrawn and its loading indicator hidden.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

/**
 * 分页数据获取回调
 */
class PagedListCallback implements ResultCallback {

    final MyCoursePresenter presenter;

    PagedListCallback(MyCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void error(int code, String error) {
        // A failed load-more steps the page back and re-arms load-more, so it is asked for again.
        if (presenter.pageIndex > 1) {
            presenter.pageIndex--;
            presenter.view.hideListLoadingView();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        // Page 1 is a fresh load, so the old rows are dropped before the new ones are added.
        if (presenter.pageIndex == 1) {
            presenter.courses.clear();
        }
        presenter.pagedCourses = (List) data.data;
        // A page exactly as long as pageSize (20 of 20) hides the list loading view; a shorter
        // page or a null one shows it.
        if (presenter.pagedCourses != null && presenter.pagedCourses.size() >= presenter.pageSize) {
            presenter.view.hideListLoadingView();
        } else {
            presenter.view.showListLoading();
        }
        if (presenter.pagedCourses != null) {
            presenter.courses.addAll(presenter.pagedCourses);
        }
        if (presenter.courses == null || presenter.courses.size() == 0) {
            presenter.view.showEmptyView();
        } else {
            presenter.view.hideEmptyView();
        }
        presenter.view.showCourses(presenter.courses);
        presenter.view.hideLoading();
    }
}
