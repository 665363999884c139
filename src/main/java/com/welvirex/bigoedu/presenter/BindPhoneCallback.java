/*
 * Handles the reply to the bind-phone code request. Either outcome hides the loading indicator. A
 * failure shows the server message as a toast; a success stores the phone number in PhoneStore and
 * then opens the code page.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class BindPhoneCallback implements ResultCallback {
    final BindPhonePresenter presenter;
    final String phone;

    BindPhoneCallback(BindPhonePresenter bindPhonePresenter, String phone) {
        this.presenter = bindPhonePresenter;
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
        // Stored before the code page opens, so later steps that read PhoneStore.getPhone, such as
        // the code check, get this number.
        PhoneStore.setPhone(this.phone);
        this.presenter.view.openCodePage();
    }
}
