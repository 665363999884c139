/*
 * A ResultCallback whose success and failure handlers both do nothing, so a request given it ends
 * without any visible effect.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;

class EmptyCallback2 implements ResultCallback {
  final LoginPresenter owner;

  EmptyCallback2(LoginPresenter loginPresenter) {
    this.owner = loginPresenter;
  }

  @Override
  public void onSuccess(com.welvirex.bigoedx.entity.ApiResponse apiResponse) {
  }

  @Override
  public void onFailure(int statusCode, String errorMessage) {
  }
}
