/*
 * Gson type token for the raw Result type, with no element type captured. It holds the presenter
 * it is given.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<Result>{
    final CourseClassfyPresenter presenter;

    ResultTypeToken(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }
}
