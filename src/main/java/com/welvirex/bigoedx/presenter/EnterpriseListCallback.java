/*
 * Completes EnterpriseSearchPresenter.loadEnterprises, which calls UserApi.logout after an
 * enterprise is chosen. On either outcome it logs out the local UserSession, hides progress and
 * reports the selection to the view. Only success also broadcasts ListenerDispatcher.notifyLogout.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.api2.ResultCallback;

class EnterpriseListCallback implements ResultCallback {
  final EnterpriseSearchPresenter presenter;

  EnterpriseListCallback(EnterpriseSearchPresenter enterpriseSearchPresenter) {
    this.presenter = enterpriseSearchPresenter;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse) {
    UserSession.getInstance().logout();
    ListenerDispatcher.notifyLogout();
    presenter.view.hideProgress();
    presenter.view.onEnterpriseSelected();
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    presenter.view.hideProgress();
    UserSession.getInstance().logout();
    presenter.view.onEnterpriseSelected();
  }
}
