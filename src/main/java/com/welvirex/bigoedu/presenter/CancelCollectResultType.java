/*
 * Gson TypeToken whose getType() yields the raw Result type used to parse the uncollect reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CancelCollectResultType extends TypeToken<Result> {
    final CourseDetailPresenter owner;

    CancelCollectResultType(CourseDetailPresenter owner) {
        this.owner = owner;
    }
}
