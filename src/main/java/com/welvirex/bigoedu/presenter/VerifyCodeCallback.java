/*
 * Handles the reply to checking a verification code. Both outcomes hide loading, and a failure
 * toasts the server message. A success stores the code in PhoneStore and opens the password page.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class VerifyCodeCallback implements ResultCallback {
    final VerifyCodePresenter presenter;
    final String code;

    VerifyCodeCallback(VerifyCodePresenter verifyCodePresenter, String code) {
        this.presenter = verifyCodePresenter;
        this.code = code;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
        ToastUtil.show(message);
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        // The code is saved only after the server accepts it, so ForgetPasswordPresenter sends a
        // code that passed the check.
        PhoneStore.setCode(this.code);
        this.presenter.view.openPassPage();
    }
}
