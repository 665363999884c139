/*
 * Handles the reply to PayPresenter's course detail request. On success it casts the data to
 * CourseBean and shows it, and on either outcome it hides the loading state that fetchCourse
 * showed.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseBean;

class CourseDetailCallback2 implements ResultCallback {
    final PayPresenter presenter;

    CourseDetailCallback2(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The cast holds because the request uses CourseDetailToken, whose ApiResponse<CourseBean>
        // type makes data a CourseBean.
        CourseBean courseBean = (CourseBean) response.data;
        presenter.view.showCourse(courseBean);
        presenter.view.hideLoading();
    }
}
