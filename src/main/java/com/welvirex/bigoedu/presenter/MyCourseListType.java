/*
 * Captures the generic type Result<List<MyCourseBean>> as a concrete Gson TypeToken subclass, so
 * getType() can hand it to a deserializer.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.MyCourseBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MyCourseListType extends TypeToken<Result<List<MyCourseBean>>> {

    final MyCoursePresenter presenter;

    MyCourseListType(MyCoursePresenter presenter) {
        this.presenter = presenter;
    }

}
