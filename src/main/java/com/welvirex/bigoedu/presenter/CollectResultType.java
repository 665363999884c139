/*
 * Gson TypeToken whose getType() yields the raw Result type used to parse the collect reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class CollectResultType extends TypeToken<Result> {
    final CourseDetailPresenter owner;

    CollectResultType(CourseDetailPresenter owner) {
        this.owner = owner;
    }
}
