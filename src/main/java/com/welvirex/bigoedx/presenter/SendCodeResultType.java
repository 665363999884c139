/*
 * Gson type token for ApiResponse<Object>, sent with CodePresenter's code check, whose response
 * data ChangeCodeCallback does not read.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class SendCodeResultType extends TypeToken<ApiResponse<Object>> {
  final CodePresenter presenter;

  SendCodeResultType(CodePresenter codePresenter) {
    this.presenter = codePresenter;
  }
}
