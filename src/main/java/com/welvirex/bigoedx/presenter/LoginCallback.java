/*
 * Handles the login response for LoginPresenter: loading is hidden for both outcomes, a null user
 * does nothing more, a status of "0" is refused with a toast, and any other status logs the user
 * in.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.LoginUser;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.ToastUtils;

class LoginCallback implements ResultCallback {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        LoginUser user = (LoginUser) response.data;
        if (user != null) {
            // Status "0" means the account may not log in: nothing is saved and the third listener
            // group is notified instead of the first.
            if (user.getStatus().equals("0")) {
                ToastUtils.showToastRes(R.string.login_failed_not_permission);
                ListenerDispatcher.notifyTertiary();
            } else {
                // The logged-in flag must be set before loadUserInfo, which returns without a
                // request when UserSession says no one is logged in.
                UserSession.getInstance().setLoggedIn(true);
                presenter.saveLoginInfo(user);
                ListenerDispatcher.notifyPrimary();
                presenter.loadUserInfo();
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.hideLoading();
        ToastUtils.showToast(msg);
    }
}
