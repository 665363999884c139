/*
 * Subclassing TypeToken keeps the full generic type ApiResponse<List<QuestionTypeBean>>, so Gson
 * can parse the list of question types.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.QuestionTypeBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TypeListTypeToken extends TypeToken<ApiResponse<List<QuestionTypeBean>>> {

    final MessageListPresenter outer;

    TypeListTypeToken(MessageListPresenter outer) {
        this.outer = outer;
    }
}
