/*
 * Gives Gson the raw ApiResponse type for HomePresenter's list request; no element type is
 * captured.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ListDataTypeToken extends TypeToken<ApiResponse> {
    final HomePresenter loader;

    ListDataTypeToken(HomePresenter loader) {
        this.loader = loader;
    }
}
