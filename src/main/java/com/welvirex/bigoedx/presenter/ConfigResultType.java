package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Raw Gson type token for the logout response.
 */
class ConfigResultType extends TypeToken<ApiResponse> {
  final EnterpriseInfoPresenter presenter;

  ConfigResultType(EnterpriseInfoPresenter enterpriseInfoPresenter) {
    this.presenter = enterpriseInfoPresenter;
  }
}
