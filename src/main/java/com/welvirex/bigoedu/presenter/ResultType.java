/*
 * Gson TypeToken capturing the raw Result type, with no type argument for its data.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class ResultType extends TypeToken<Result> {

    final MyCoursePresenter presenter;

    ResultType(MyCoursePresenter presenter) {
        this.presenter = presenter;
    }

}
