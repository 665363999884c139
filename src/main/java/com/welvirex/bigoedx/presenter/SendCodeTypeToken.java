/*
 * Names the raw ApiResponse type for the resend request; SendCodeCallback reads nothing from its
 * data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class SendCodeTypeToken extends TypeToken<ApiResponse> {
    final SmsCodePresenter presenter;

    SendCodeTypeToken(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }
}
