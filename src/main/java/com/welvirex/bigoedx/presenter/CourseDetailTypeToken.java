/*
 * The type argument is recorded in this subclass's generic superclass, so getType() returns
 * ApiResponse<CourseCatalogBean> intact for parsing.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseCatalogBean;
import com.google.gson.reflect.TypeToken;

// CourseDetailTypeToken -- TypeToken子类，携带课程列表接口的泛型结果类型。
class CourseDetailTypeToken extends TypeToken<ApiResponse<CourseCatalogBean>> {
    CourseDetailTypeToken(CourseFilterPresenter page) {
        this.page = page;
    }

    final CourseFilterPresenter page;
}
