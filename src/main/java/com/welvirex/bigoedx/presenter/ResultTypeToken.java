/*
 * Subclassing Gson's TypeToken gives the raw ApiResponse type, so the user info response has no
 * typed data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ApiResponse> {
    final LoginPresenter presenter;

    ResultTypeToken(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
