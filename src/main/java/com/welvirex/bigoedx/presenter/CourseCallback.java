/*
 * Receives the course detail for CommentPresenter. It stores the result on the presenter, posts it
 * on the default EventBus, then binds it to the view. Null data and failures leave everything
 * unchanged.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseBean;
import org.greenrobot.eventbus.EventBus;

class CourseCallback implements ResultCallback {

    final CommentPresenter outer;

    CourseCallback(CommentPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(ApiResponse result) {
        outer.course = (CourseBean) result.data;
        if (outer.course!=null) {
            // 保存到Event
            EventBus.getDefault().post(outer.course);
            outer.bindCourse(outer.course);
        }
    }
}
