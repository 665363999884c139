/*
 * Handles the registration reply for LoginPresenter. A status of "0" is refused with a toast, any
 * other status saves the returned tokens through saveLogin, and LifecycleDispatcher is notified on
 * both branches.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class LoginCallback2 implements ResultCallback {
    final LoginPresenter presenter;

    LoginCallback2(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        presenter.view.hideLoading();
        RegistBean reg_bean = (RegistBean) result.data;
        // Null data leaves only the loading view hidden, with no toast, nothing saved and no
        // notification.
        if (reg_bean != null) {
            if (reg_bean.getStatus().equals("0")) {
                ToastUtil.show(R.string.login_failed_not_permission);
                LifecycleDispatcher.notifyDestroy();
                return;
            }
            ToastUtil.show(result.msg);
            presenter.saveLogin((RegistBean) result.data);
            LifecycleDispatcher.notifyCreate();
        }
    }

    @Override
    public void error(int code, String msg) {
        presenter.view.hideLoading();
        // Errors show the server message and save nothing.
        ToastUtil.show(msg);
    }
}
