/*
 * Subclassing TypeToken keeps the full generic type ApiResponse<List<ErrorPaperBean>>, so Gson can
 * parse the error-paper list.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ErrorPaperBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ErrorPaperListTypeToken extends TypeToken<ApiResponse<List<ErrorPaperBean>>> {

    final ErrorPaperListPresenter outer;

    ErrorPaperListTypeToken(ErrorPaperListPresenter outer) {
        this.outer = outer;
    }
}
