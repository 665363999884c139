/*
 * Reports the result of a settings request for InputController through its view. Both outcomes
 * hide loading and show a toast; only success also finishes the page, so on error the page stays
 * open.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class SettingCallback implements ResultCallback {
    final InputController owner;

    SettingCallback(InputController owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        owner.view.hideLoading();
        ToastUtil.show(R.string.activity_setting_callback_failed);
    }

    @Override
    public void success(Result data) {
        owner.view.hideLoading();
        ToastUtil.show(R.string.activity_setting_callback_success);
        owner.view.finishPage();
    }
}
