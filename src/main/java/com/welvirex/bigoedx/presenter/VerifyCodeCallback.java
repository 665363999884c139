/*
 * Completes the code check. On success it stores the verified code in RegisterSession, where
 * ForgetPasswordPresenter reads it back, and tells the view; on failure it toasts the server
 * message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.data.RegisterSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class VerifyCodeCallback implements ResultCallback {
    final SmsCodePresenter presenter;
    /**
     * Holds the verification code passed in by SmsCodePresenter, not a phone number.
     */
    final String phone;

    VerifyCodeCallback(SmsCodePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        RegisterSession.setVerifyCode(phone);
        presenter.view.onVerifySuccess();
    }
}
