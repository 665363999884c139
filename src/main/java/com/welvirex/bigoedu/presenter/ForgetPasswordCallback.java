/*
 * Handles the reply to the password reset. Both outcomes hide the loading indicator. A failure
 * toasts the server message, and a success opens the phone login page.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class ForgetPasswordCallback implements ResultCallback {
    final ForgetPasswordPresenter presenter;

    ForgetPasswordCallback(ForgetPasswordPresenter forgetPasswordPresenter) {
        this.presenter = forgetPasswordPresenter;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
        ToastUtil.show(message);
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        this.presenter.view.openPhoneLogin();
    }
}
