/*
 * Subclassing TypeToken captures the generic type Result<CourseDetailBean>, whose getType() tells
 * the album-detail request how to parse its reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CourseDetailResultType extends TypeToken<Result<CourseDetailBean>> {
    final OrderPresenter owner;

    CourseDetailResultType(OrderPresenter owner) {
        this.owner = owner;
    }
}
