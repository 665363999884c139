/*
 * Completes the password-reset request. Both outcomes hide the loading state; a success then tells
 * the view the reset worked, and a failure toasts the server's message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class ResetPasswordCallback implements ResultCallback {
    final ForgetPasswordPresenter presenter;

    ResetPasswordCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        presenter.view.onResetSuccess();
    }
}
