/*
 * Handles the reply to re-sending a verification code. Both outcomes hide loading, and a failure
 * toasts the server message. A success saves the phone number to PhoneStore, opens no page and
 * leaves the countdown running.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class SendCodeCallback implements ResultCallback {
    final VerifyCodePresenter presenter;
    final String phone;

    SendCodeCallback(VerifyCodePresenter verifyCodePresenter, String phone) {
        this.presenter = verifyCodePresenter;
        this.phone = phone;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
        ToastUtil.show(message);
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        PhoneStore.setPhone(this.phone);
    }
}
