/*
 * Captures ApiResponse<List<QuestionTypeBean>> through Gson's TypeToken, so the list response is
 * parsed into QuestionTypeBean rows, which the presenter keeps in items.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class WrongQuestionListTypeToken extends TypeToken<ApiResponse<List<QuestionTypeBean>>> {
    final WrongQuestionListPresenter presenter;

    WrongQuestionListTypeToken(WrongQuestionListPresenter presenter) {
        this.presenter = presenter;
    }
}
