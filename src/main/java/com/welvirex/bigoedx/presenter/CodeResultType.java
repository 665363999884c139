package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for a response whose data is not read by the resend callback.
 */
class CodeResultType extends TypeToken<ApiResponse<Object>> {
  final CodePresenter presenter;

  CodeResultType(CodePresenter codePresenter) {
    this.presenter = codePresenter;
  }
}
