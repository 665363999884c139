/*
 * Finishes the request made by EnterpriseInfoPresenter.fetchEnterpriseConfig. On either outcome it
 * logs out the local UserSession, hides loading and tells the view the enterprise was switched.
 * Only success also broadcasts ListenerDispatcher.notifyLogout.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.api2.ResultCallback;

class ClearEnterpriseCallback implements ResultCallback {
  final EnterpriseInfoPresenter presenter;

  ClearEnterpriseCallback(EnterpriseInfoPresenter enterpriseInfoPresenter) {
    this.presenter = enterpriseInfoPresenter;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    UserSession.getInstance().logout();
    ListenerDispatcher.notifyLogout();
    presenter.view.hideLoading();
    presenter.view.onEnterpriseSwitched();
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    UserSession.getInstance().logout();
    presenter.view.hideLoading();
    presenter.view.onEnterpriseSwitched();
  }
}
