/*
 * Captures the generic type ApiResponse<CourseSummary> so Gson can deserialize the
 * exam-description reply through getType().
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseSummary;
import com.google.gson.reflect.TypeToken;

class ExamInfoTypeToken extends TypeToken<ApiResponse<CourseSummary>> {
    final ExamPresenter presenter;

    ExamInfoTypeToken(ExamPresenter presenter) {
        this.presenter = presenter;
    }
}
