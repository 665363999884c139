/*
 * Handles the code request sent when RegisterPresenter accepts a phone number. Success stores the
 * phone in RegisterCache and moves the view to the code step. Status 4002 opens a dialog whose
 * confirm action goes to login; other failures only show the server message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.data.RegisterCache;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class RegisterCallback implements ResultCallback {
  final RegisterPresenter presenter;
  final String phone;

  RegisterCallback(RegisterPresenter registerPresenter, String phone) {
    this.presenter = registerPresenter;
    this.phone = phone;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse) {
    presenter.view.hideLoading();
    // Stored only after the server accepted the request, so this path does not cache a number
    // whose code request failed.
    RegisterCache.setPhone(phone);
    presenter.view.showCodeStep();
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    presenter.view.hideLoading();
    if(statusCode == 4002) {
      // presenter.new creates the inner listener bound to this presenter, so its onConfirm can
      // reach that presenter's view.
      presenter.view.showDialog(MyApplication.getAppContext().getString(R.string.phone_regist_has_regist), MyApplication.getAppContext().getString(R.string.phone_regist_login), presenter.new RegisterDialogListener());
      return;
    } else {
      ToastUtils.showToast(errorMessage);
      return;
    }
  }
}
