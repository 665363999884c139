/*
 * Handles the resend-code reply for VerifyCodePresenter2: success stores the phone in PhoneStore
 * again and toasts that the code was sent, while error toasts the server message. Loading is
 * hidden first in both paths.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class SendCodeCallback2 implements ResultCallback {
    final String phone;
    final VerifyCodePresenter2 presenter;

    SendCodeCallback2(VerifyCodePresenter2 presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void success(Result result) {
        presenter.view.hideLoading();
        PhoneStore.setPhone(this.phone);
        ToastUtil.show(R.string.code_has_send);
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
        ToastUtil.show(msg);
    }
}
