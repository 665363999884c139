/*
 * Gson TypeToken for ApiResponse<CourseBean>; PayPresenter.fetchCourse passes its getType() so the
 * reply data is parsed as a CourseBean.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseBean;
import com.google.gson.reflect.TypeToken;

class CourseDetailToken extends TypeToken<ApiResponse<CourseBean>> {
    final PayPresenter presenter;

    CourseDetailToken(PayPresenter presenter) {
        this.presenter = presenter;
    }
}
