/*
 * Completes a code resend from the SMS step. On success it hides loading and saves the phone in
 * RegisterSession again; on failure it hides loading and toasts the server message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.data.RegisterSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class SendCodeCallback implements ResultCallback {
    final SmsCodePresenter presenter;
    final String phone;

    SendCodeCallback(SmsCodePresenter presenter, String phone) {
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
        // Unlike PhoneCodeCallback, no view call follows, because resendCode has already restarted
        // the countdown.
        RegisterSession.setPhone(phone);
    }
}
