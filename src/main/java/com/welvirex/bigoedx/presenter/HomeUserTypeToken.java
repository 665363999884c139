/*
 * Captures ApiResponse<AnswerHintBean> through Gson's TypeToken, so the user-info response data is
 * parsed as a single AnswerHintBean.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.AnswerHintBean;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class HomeUserTypeToken extends TypeToken<ApiResponse<AnswerHintBean>> {
    final HomePresenter presenter;

    HomeUserTypeToken(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
