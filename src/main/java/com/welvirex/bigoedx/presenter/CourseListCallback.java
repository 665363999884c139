/*
 * Receives the hot course response for SubjectPresenter and hands its list to the view; a failure
 * passes null, so showHotCourses must accept null.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

class CourseListCallback implements ResultCallback {
    final SubjectPresenter presenter;

    CourseListCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.showHotCourses((List)response.data);
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        presenter.view.showHotCourses(null);
    }
}
