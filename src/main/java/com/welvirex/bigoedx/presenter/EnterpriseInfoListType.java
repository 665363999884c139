/*
 * Gson type token for ApiResponse<EnterPriseInfo>, used by EnterpriseInfoPresenter.scanCode so
 * that EnterpriseSystemCallback can cast the response data to EnterPriseInfo.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.google.gson.reflect.TypeToken;

class EnterpriseInfoListType extends TypeToken<ApiResponse<EnterPriseInfo>> {
  final EnterpriseInfoPresenter presenter;

  EnterpriseInfoListType(EnterpriseInfoPresenter enterpriseInfoPresenter) {
    this.presenter = enterpriseInfoPresenter;
  }
}
