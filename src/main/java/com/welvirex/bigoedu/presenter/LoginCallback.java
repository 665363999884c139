/*
 * Handles the login response for LoginController, hiding loading first on both paths; an error
 * shows the server message as a toast. On success, status "0" shows a no-permission toast and
 * notifies destroy. Any other status marks the session logged in, saves the token data through the
 * controller, notifies create and calls checkUserStatus. That request is sent only because
 * setLoggedIn(true) ran first.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class LoginCallback implements ResultCallback {
    final LoginController controller;

    LoginCallback(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Result result) {
        controller.view.hideLoading();
        RegistBean resultBean = (RegistBean) result.data;
        // A null data object ends the call with only the loading indicator hidden.
        if (resultBean != null) {
            if (resultBean.getStatus().equals("0")) {
                ToastUtil.show(R.string.login_failed_not_permission);
                LifecycleDispatcher.notifyDestroy();
            } else {
                UserSession.getInstance().setLoggedIn(true);
                controller.saveLoginInfo(resultBean);
                LifecycleDispatcher.notifyCreate();
                controller.checkUserStatus();
            }
        }
    }

    @Override
    public void error(int errCode, String errMsg) {
        controller.view.hideLoading();
        ToastUtil.show(errMsg);
    }
}
