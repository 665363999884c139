/*
 * Names the raw ApiResponse type for the code request; PhoneCodeCallback reads nothing from its
 * data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class PhoneCodeTypeToken extends TypeToken<ApiResponse> {
    final PhoneCodePresenter presenter;

    PhoneCodeTypeToken(PhoneCodePresenter presenter) {
        this.presenter = presenter;
    }
}
