/*
 * Once a course is removed on the server, drops the row at the stored position from
 * MyCoursePresenter's courses and redraws the list, switching to the empty view when none are
 * left. A failure only shows the error text as a toast.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * 移除课程回调
 */
class RemoveItemCallback implements ResultCallback {

    final MyCoursePresenter presenter;
    final int position;

    RemoveItemCallback(MyCoursePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void error(int code, String error) {
        ToastUtil.show(error);
    }

    @Override
    public void success(Result data) {
        // position was fixed when the request was made, so the list must keep the same order until
        // the response arrives.
        presenter.courses.remove(position);
        if (presenter.courses == null || presenter.courses.size() == 0) {
            presenter.view.showEmptyView();
        } else {
            presenter.view.hideEmptyView();
        }
        presenter.view.showCourses(presenter.courses);
    }
}
