/*
 * Names the raw ApiResponse type for the code check; VerifyCodeCallback reads nothing from its
 * data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class VerifyCodeTypeToken extends TypeToken<ApiResponse> {
    final SmsCodePresenter presenter;

    VerifyCodeTypeToken(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }
}
