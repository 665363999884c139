/*
 * Gson type token for ApiResponse<PaperBean2>, so the coupon-check data arrives as the PaperBean2
 * that EnterpriseInfoCallback casts it to.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperBean2;
import com.google.gson.reflect.TypeToken;

class EnterpriseInfoResultType extends TypeToken<ApiResponse<PaperBean2>> {
  final EnterpriseInfoPresenter presenter;

  EnterpriseInfoResultType(EnterpriseInfoPresenter enterpriseInfoPresenter) {
    this.presenter = enterpriseInfoPresenter;
  }
}
