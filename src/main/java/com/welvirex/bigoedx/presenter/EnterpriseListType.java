/*
 * Gson type token for the raw ApiResponse, used for the request in
 * EnterpriseSearchPresenter.loadEnterprises, whose response data EnterpriseListCallback does not
 * read.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.google.gson.reflect.TypeToken;

class EnterpriseListType extends TypeToken<ApiResponse> {
  final EnterpriseSearchPresenter presenter;

  EnterpriseListType(EnterpriseSearchPresenter enterpriseSearchPresenter) {
    this.presenter = enterpriseSearchPresenter;
  }
}
