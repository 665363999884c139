/*
 * Gson type token for a Result whose data is a list of HasBuyBean, used to parse a
 * purchased-courses page; the presenter reference is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.HasBuyBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HasBoughtCourseType extends TypeToken<Result<List<HasBuyBean>>> {
    final HasBoughtCoursePresenter presenter;

    HasBoughtCourseType(HasBoughtCoursePresenter hasBoughtCoursePresenter) {
        this.presenter = hasBoughtCoursePresenter;
    }
}
