/*
 * Runs the password step against UserApi.phoneRegister and, through LoginCallback2, persists the
 * returned session with saveLogin.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.login.LoginActions;
import com.welvirex.bigoedu.contract.LoginContract.RegisterPasswordView;
import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * Final registration step: takes a password and submits it with the stored phone and code.
 */
public class LoginPresenter implements LoginActions {
    RegisterPasswordView view;

    public LoginPresenter(RegisterPasswordView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override // com.welvirex.bigoedu.contract.login.LoginActions
    public void close() {
        this.view.clearInput();
    }

    @Override // com.welvirex.bigoedu.contract.login.LoginActions
    public void submitPassword(String password) {
        // The trimmed length must be 6 to 18 inclusive: "  abc123 " trims to 6 characters and
        // passes, while 19 characters are refused with a toast.
        if (password.trim().length() < 6 || password.trim().length() > 18) {
            ToastUtil.show(R.string.phone_change_passwd_length);
            return;
        }
        // The trimmed password travels in a variable named code and becomes phoneRegister's second
        // argument.
        String code = password.trim();
        loginWithCode(code);
    }

    private void loginWithCode(String code) {
        this.view.showLoading();
        // The phone and code come from PhoneStore, so the earlier steps must have stored them
        // first.
        UserApi.getInstance().phoneRegister(PhoneStore.getPhone(), code, PhoneStore.getCode(), new LoginResultType(this).getType(), new LoginCallback2(this));
    }

    void saveLogin(RegistBean data) {
        // Marks the session as logged in, then writes the token, the phone as user_name, the
        // secret and the current time in milliseconds, committing after each put.
        UserSession.getInstance().setLoggedIn(true);
        PrefsHelper.getInstance().putString("token", data.getUser_token()).commit();
        PrefsHelper.getInstance().putString("user_name", data.getPhone()).commit();
        PrefsHelper.getInstance().putString("oatch_token_secret", data.getUser_secret()).commit();
        PrefsHelper.getInstance().putLong("login_time", Long.valueOf(System.currentTimeMillis())).commit();
    }
}
