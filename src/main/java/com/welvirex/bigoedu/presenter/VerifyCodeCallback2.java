package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * Handles the code check; on success the stored number is marked verified and the flow moves to
 * the password screen.
 */
class VerifyCodeCallback2 implements ResultCallback {
    final String phone;
    final VerifyCodePresenter2 presenter;

    /**
     * The second argument gets the entered code, not the phone number, so the code is what
     * setCode receives.
     */
    VerifyCodeCallback2(VerifyCodePresenter2 presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void success(Result result) {
        presenter.view.hideLoading();
        // Stores the value captured at construction, which is the verification code.
        PhoneStore.setCode(this.phone);
        presenter.view.openPasswd();
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
        ToastUtil.show(msg);
    }
}
