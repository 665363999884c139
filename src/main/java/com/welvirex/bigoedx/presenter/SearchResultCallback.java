/*
 * Applies the result of EnterpriseSearchPresenter.search to the presenter's state and view, hiding
 * loading in every case. Null data or a failure shows the no-result view unless the box has been
 * cleared since. Non-null data replaces the presenter's enterprises list and displays it, again
 * only while keywordEmpty is false.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.api2.ResultCallback;

import java.util.List;

class SearchResultCallback implements ResultCallback {
  final EnterpriseSearchPresenter presenter;

  SearchResultCallback(EnterpriseSearchPresenter enterpriseSearchPresenter) {
    this.presenter = enterpriseSearchPresenter;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse) {
    if(apiResponse.data == null) {
      if(!presenter.keywordEmpty)
        presenter.view.showNoResult();
      // Hidden even when keywordEmpty is true, matching the state the text watcher sets on
      // clearing.
      presenter.view.hideSearchList();
      presenter.view.hideLoading();
      return;
    } else {
      if(!presenter.keywordEmpty) {
        presenter.view.hideNoResult();
        // The cast relies on SearchResultType, and this list is what EnterpriseClickListener
        // indexes into on a tap.
        presenter.enterprises = (List<EnterPriseInfo>)apiResponse.data;
        presenter.view.showSearchResults(presenter.enterprises);
      }
      presenter.view.hideLoading();
      return;
    }
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    if(!presenter.keywordEmpty)
      presenter.view.showNoResult();
    presenter.view.hideLoading();
  }
}
