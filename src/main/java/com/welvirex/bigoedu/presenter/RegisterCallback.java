/*
 * Handles the code-request reply for PhoneRegisterPresenter, keeping the submitted phone so that
 * it reaches PhoneStore only on success.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class RegisterCallback implements ResultCallback {
    final String phone;
    final PhoneRegisterPresenter presenter;

    RegisterCallback(PhoneRegisterPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void success(Result result) {
        presenter.view.hideLoading();
        // The phone is stored before the code screen opens, and VerifyCodePresenter2 reads it back
        // from PhoneStore.
        PhoneStore.setPhone(this.phone);
        presenter.view.openRegCode();
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
        // Error code 4002 shows a dialog built from two string resources with
        // DialogActionListener, which opens login; any other code just toasts the server message.
        if (code == 4002) {
            presenter.view.requestCode(MyApplication.getContext().getString(R.string.phone_regist_has_regist), MyApplication.getContext().getString(R.string.phone_regist_login), presenter.new DialogActionListener());
            return;
        }
        ToastUtil.show(msg);
    }
}
