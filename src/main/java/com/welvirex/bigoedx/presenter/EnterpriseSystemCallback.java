/*
 * Handles the lookup sent by EnterpriseInfoPresenter.scanCode. When is_system is "1", the
 * enterprise becomes the current one: its code and name go into EnterpriseConfig and UserSession,
 * its stored record is replaced, and deleteAllErrorData runs. A logged-in user then goes through
 * fetchEnterpriseConfig, while a logged-out user is told of the switch at once. When is_system is
 * "0", the view is told the enterprise is not a system one.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.manager.EnterpriseConfig;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.api2.ResultCallback;

class EnterpriseSystemCallback implements ResultCallback {
  final EnterpriseInfoPresenter presenter;

  EnterpriseSystemCallback(EnterpriseInfoPresenter enterpriseInfoPresenter) {
    this.presenter = enterpriseInfoPresenter;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    EnterPriseInfo enterPriseInfo = (EnterPriseInfo) response.data;

    // A value other than "1" or "0" matches neither branch and leaves the view unchanged,
    // including its loading indicator.
    if (enterPriseInfo.getIs_system().equals("1")) {
      EnterpriseConfig.getInstance().setEnterpriseCode(enterPriseInfo.getCode());
      EnterpriseConfig.getInstance().setEnterpriseName(enterPriseInfo.getName());
      PaperRepository.getInstance();
      PaperRepository.deleteEnterpriseByCode(enterPriseInfo.getCode());
      UserSession.getInstance().setDepartment(enterPriseInfo.getCode());
      UserSession.getInstance().setStudentNumber(enterPriseInfo.getName());
      enterPriseInfo.save();
      PaperRepository.getInstance();
      PaperRepository.deleteAllErrorData();
      if (UserSession.getInstance().isLoggedIn()) {
        // Loading stays visible here; ClearEnterpriseCallback hides it when that request finishes.
        presenter.fetchEnterpriseConfig();
      } else {
        presenter.view.hideLoading();
        presenter.view.onEnterpriseSwitched();
      }
    } else if (enterPriseInfo.getIs_system().equals("0")) {
      presenter.view.hideLoading();
      presenter.view.onNotSystemEnterprise();
    }
  }


  @Override
  public void onFailure(int statusCode, String errorMessage) {
    // Failure only hides loading; no message is shown.
    presenter.view.hideLoading();
  }
}
