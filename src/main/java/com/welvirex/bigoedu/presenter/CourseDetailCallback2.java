/*
 * Receives the course-detail response for OrderPresenter and hands it to the view. Both paths hide
 * the loading indicator; on error nothing else is shown, and on success data.data is cast to
 * CourseDetailBean before display.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.Result;

class CourseDetailCallback2 implements ResultCallback {
    final OrderPresenter owner;

    CourseDetailCallback2(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        owner.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        owner.view.showCourseDetail((CourseDetailBean) data.data);
        owner.view.hideLoading();
    }
}
