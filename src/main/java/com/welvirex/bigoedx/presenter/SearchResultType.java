/*
 * Gson type token for ApiResponse<List<EnterPriseInfo>>, so searchSystem's data arrives as the
 * list SearchResultCallback casts and shows.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchResultType extends TypeToken<ApiResponse<List<EnterPriseInfo>>> {
  final EnterpriseSearchPresenter presenter;

  SearchResultType(EnterpriseSearchPresenter enterpriseSearchPresenter) {
    this.presenter = enterpriseSearchPresenter;
  }
}
