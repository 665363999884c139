package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LoginUser;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a response carrying a single LoginUser.
 */
class LoginTypeToken extends TypeToken<ApiResponse<LoginUser>> {
    final LoginPresenter presenter;

    LoginTypeToken(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
