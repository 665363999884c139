/*
 * Completes the request for a password-reset code. On success it saves the phone into
 * RegisterSession and tells the view the code was sent. On failure it toasts the server message.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.data.RegisterSession;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class PhoneCodeCallback implements ResultCallback {
    final PhoneCodePresenter presenter;
    final String phone;

    PhoneCodeCallback(PhoneCodePresenter presenter, String phone) {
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
        // The phone is saved only after the request succeeds, so later reset steps read a number
        // that was accepted.
        RegisterSession.setPhone(phone);
        presenter.view.onCodeSent();
    }
}
