/*
 * Handles the result of the code check sent by CodePresenter.sendCode. Success stores the checked
 * code in RegisterCache before telling the view. Failure only hides loading and shows the server
 * message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.data.RegisterCache;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.util.ToastUtils;

class ChangeCodeCallback implements ResultCallback {
  final CodePresenter presenter;
  final String code;

  ChangeCodeCallback(CodePresenter codePresenter, String code) {
    this.presenter = codePresenter;
    this.code = code;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    presenter.view.hideLoading();
    // LoginPresenter2.requestLogin reads this value back through RegisterCache.getCode, so it is
    // stored before the view moves on.
    RegisterCache.setCode(code);
    presenter.view.onCodeVerified();
  }

  @Override
  public void onFailure(int errorCode, String message) {
    presenter.view.hideLoading();
    ToastUtils.showToast(message);
  }
}
