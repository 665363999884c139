/*
 * Gson type token for a raw ApiResponse, holding the CourseCatalogPresenter that creates it.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ApiResponseTypeToken extends TypeToken<ApiResponse> {

    final CourseCatalogPresenter outer;

    ApiResponseTypeToken(CourseCatalogPresenter outer) {
        this.outer = outer;
    }
}
