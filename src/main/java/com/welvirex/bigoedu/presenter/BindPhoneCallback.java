package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * Stores the phone and opens the verify screen only after the code was sent.
 */
class BindPhoneCallback implements ResultCallback {
    final BindPhonePresenter presenter;
    final String phone;

    BindPhoneCallback(BindPhonePresenter bindPhonePresenter, String str) {
        this.presenter = bindPhonePresenter;
        this.phone = str;
    }

    @Override
    public void error(int i, String str) {
        this.presenter.view.hideLoading();
        ToastUtil.show(str);
    }

    @Override
    public void success(Result result) {
        this.presenter.view.hideLoading();
        // VerifyCodePresenter reads this value for both resends and checks.
        PhoneStore.setPhone(this.phone);
        this.presenter.view.openCodePage();
    }
}
