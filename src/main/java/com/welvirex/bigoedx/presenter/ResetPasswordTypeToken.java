/*
 * Names the raw ApiResponse type for the reset request; ResetPasswordCallback reads nothing from
 * its data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ResetPasswordTypeToken extends TypeToken<ApiResponse> {
    final ForgetPasswordPresenter presenter;

    ResetPasswordTypeToken(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }
}
