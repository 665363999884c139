/*
 * Gson type token for ApiResponse<Object>, used for RegisterPresenter's code request, whose
 * response data RegisterCallback does not read.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class RegisterResultType extends TypeToken<ApiResponse<Object>> {
  final RegisterPresenter presenter;

  RegisterResultType(RegisterPresenter registerPresenter) {
    this.presenter = registerPresenter;
  }
}
