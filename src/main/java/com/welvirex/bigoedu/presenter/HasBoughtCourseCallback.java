/*
 * Handles one page of purchased courses. The page length decides whether more can load; the page
 * is then appended to the presenter's courses, and the list is shown if it has any entries.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class HasBoughtCourseCallback implements ResultCallback {
    final HasBoughtCoursePresenter presenter;

    HasBoughtCourseCallback(HasBoughtCoursePresenter hasBoughtCoursePresenter) {
        this.presenter = hasBoughtCoursePresenter;
    }

    @Override
    public void error(int code, String message) {
        // On failure the no-data view appears only when nothing has loaded yet, so pages already
        // shown stay visible.
        if (this.presenter.courses.isEmpty()) {
            this.presenter.view.showNoData();
        }
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        this.presenter.pagedCourses = (List) result.data;
        // Fewer than pageSize (20) rows, or a null page, marks the last page and hides list
        // loading.
        if (this.presenter.pagedCourses == null || this.presenter.pagedCourses.size() < this.presenter.pageSize) {
            this.presenter.view.hideListLoading();
        } else {
            this.presenter.view.showListLoading();
        }
        if (this.presenter.pagedCourses != null) {
            this.presenter.courses.addAll(this.presenter.pagedCourses);
        }
        // hasCourses also switches the no-data view, so an empty result shows that view and
        // showCourses is not called.
        if (this.presenter.hasCourses(this.presenter.courses)) {
            this.presenter.view.showCourses(this.presenter.courses);
        }

    }
}
