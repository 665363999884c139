/*
 * Gson type token capturing Result<List<ClassfyCourseBean>>, so the generic list type is kept for
 * parsing. It stores the presenter it was built with.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.ClassfyCourseBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ClassfyCourseTypeToken extends TypeToken<Result<List<ClassfyCourseBean>>>{
    final CourseClassfyPresenter presenter;

    ClassfyCourseTypeToken(CourseClassfyPresenter presenter){
        this.presenter = presenter;
    }
}
