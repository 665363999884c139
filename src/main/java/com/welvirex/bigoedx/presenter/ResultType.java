/*
 * Gson type token for the raw ApiResponse type; it holds the InputPresenter it was constructed
 * with.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class ResultType extends TypeToken<ApiResponse> {
  final InputPresenter presenter;
  ResultType(InputPresenter inputPresenter) {
    this.presenter = inputPresenter;
  }
}
