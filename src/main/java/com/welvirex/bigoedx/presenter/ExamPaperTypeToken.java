package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.google.gson.reflect.TypeToken;

/**
 * Gives Gson the full generic type so the data field parses as an ExamDetailBean.
 */
class ExamPaperTypeToken extends TypeToken<ApiResponse<ExamDetailBean>> {
    final ExamPresenter presenter;

    ExamPaperTypeToken(ExamPresenter presenter) {
        this.presenter = presenter;
    }
}
