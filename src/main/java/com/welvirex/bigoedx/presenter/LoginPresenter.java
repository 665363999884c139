/*
 * Turns login view events into requests: onLogin checks the input, normalises it and sends it
 * through UserApi, and LoginCallback then marks the session, saves the tokens and calls
 * loadUserInfo. saveLoginInfo and loadUserInfo are package-private so LoginCallback can call them.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.contract.LoginContract;
import com.welvirex.bigoedx.entity.LoginUser;
import com.welvirex.bigoedx.manager.PreferenceStore;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.ToastUtils;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.View2 view;

    public LoginPresenter(LoginContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void start() {
        view.showLoginPage();
    }

    @Override
    public void onLogin(String account, String password) {
        if (isValidAccount(account) && isValidPassword(password)) {
            // All space characters are stripped from the account; the password is only trimmed at
            // its ends, so inner spaces are kept.
            requestLogin(account.trim().replaceAll(" ", ""), password.trim());
        }
    }

    @Override
    public void onRegisterClick() {
        this.view.openRegister();
    }

    @Override
    public void onClose() {
        this.view.close();
    }

    /**
     * Makes no request unless UserSession is logged in; the response is parsed as a raw
     * ApiResponse and handled by UserInfoCallback.
     */
    final void loadUserInfo() {
        if(UserSession.getInstance().isLoggedIn()) {
            UserApi.getInstance().getUserInfo(new ResultTypeToken(this).getType(), new UserInfoCallback(this));
        }
    }

    void saveLoginInfo(LoginUser user) {
        // Each key is committed on its own; login_time stores the current time in milliseconds at
        // login.
        PreferenceStore.getInstance().put("token", user.getToken()).commit();
        PreferenceStore.getInstance().put("user_name", user.getUserName()).commit();
        PreferenceStore.getInstance().put("oatch_token_secret", user.getOatchTokenSecret()).commit();
        PreferenceStore.getInstance().put("login_time", Long.valueOf(System.currentTimeMillis())).commit();
    }

    private boolean isValidAccount(String account) {
        return true;
    }

    private boolean isValidPassword(String password) {
        // The trimmed length must be 6 to 18 inclusive: "  abc12  " trims to 5 characters and is
        // refused with a toast, so no request is sent.
        if (password.trim().length() > 18 || password.trim().length() < 6) {
            ToastUtils.showToastRes(R.string.phone_change_passwd_length);
            return false;
        } else {
            return true;
        }
    }

    private void requestLogin(String account, String password) {
        this.view.showLoading();
        UserApi.getInstance().login(account, password, new LoginTypeToken(this).getType(), new LoginCallback(this));
    }
}
