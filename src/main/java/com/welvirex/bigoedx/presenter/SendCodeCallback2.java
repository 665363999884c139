/*
 * Handles a resend request from CodePresenter.requestCode. Success stores the phone in
 * RegisterCache again and shows the code_has_send string. Failure shows the server message. Both
 * paths hide the loading indicator that requestCode started.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.data.RegisterCache;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class SendCodeCallback2 implements ResultCallback {
  final CodePresenter presenter;
  final String phone;

  SendCodeCallback2(CodePresenter codePresenter, String phone) {
    this.presenter = codePresenter;
    this.phone = phone;
  }

  @Override
  public void onSuccess(ApiResponse apiResponse) {
    presenter.view.hideLoading();
    RegisterCache.setPhone(phone);
    ToastUtils.showToastRes(R.string.code_has_send);
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
    presenter.view.hideLoading();
    ToastUtils.showToast(errorMessage);
  }
}
