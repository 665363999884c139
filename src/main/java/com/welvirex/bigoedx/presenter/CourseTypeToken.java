/*
 * Subclassing TypeToken keeps the generic type ApiResponse<CourseBean> for Gson to use when
 * parsing a course.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseBean;
import com.google.gson.reflect.TypeToken;

class CourseTypeToken extends TypeToken<ApiResponse<CourseBean>> {

    final CommentPresenter outer;

    CourseTypeToken(CommentPresenter outer) {
        this.outer = outer;
    }
}
