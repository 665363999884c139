/*
 * Captures the generic type Result<CourseCatlogBean> so that getType() gives the catalog request a
 * full parameterized type for Gson to parse into.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CourseCatlogBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CatalogTypeToken extends TypeToken<Result<CourseCatlogBean>> {
    final CourseDetailPresenter3 presenter;

    CatalogTypeToken(CourseDetailPresenter3 courseDetailPresenter3) {
        this.presenter = courseDetailPresenter3;
    }
}
