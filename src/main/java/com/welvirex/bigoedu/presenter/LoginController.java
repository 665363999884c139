/*
 * Presenter for the login screen. onLoginClick validates the input, removes every space from the
 * phone, trims the password, and then login shows loading and calls UserApi.login with
 * LoginCallback. On success the callback calls back into the package-visible saveLoginInfo and
 * checkUserStatus. The remaining handlers forward close, forgot-password and register actions to
 * the view.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.LoginContract.LoginPresenter;
import com.welvirex.bigoedu.contract.LoginContract.LoginView;
import com.welvirex.bigoedu.entity.RegistBean;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * 登录页面的Presenter，处理登录相关业务
 */
public class LoginController implements LoginPresenter {
    LoginView view;

    public LoginController(LoginView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    private boolean isPhoneValid(String phone) {
        return true;
    }

    private boolean isPasswordValid(String password) {
        // Length is measured after trimming, so 6 to 18 characters pass; for example "  abcde "
        // trims to 5, fails and shows a toast. A null password throws NullPointerException here.
        if (password.trim().length() > 18 || password.trim().length() < 6) {
            ToastUtil.show(R.string.phone_change_passwd_length);
            return false;
        }
        return true;
    }

    private void login(final String phone, String pwd) {
        view.showLoading();
        String encodePasswd = pwd;
        UserApi.getInstance().login(phone, encodePasswd, new LoginResultTypeToken(this).getType(), new LoginCallback(this));
    }

    /**
     * Sends punchSign only while the session is logged in; LoginCallback sets that flag before
     * calling here.
     */
    final void checkUserStatus() {
        if (UserSession.getInstance().isLoggedIn())
            UserApi.getInstance().punchSign(new PresenterResultType(this).getType(), new EmptyCallback(this));
    }

    void saveLoginInfo(RegistBean resultBean) {
        // Each put is committed separately. user_name stores the phone, and login_time records the
        // wall clock in milliseconds at save.
        PrefsHelper.getInstance().putString("token", resultBean.getUser_token()).commit();
        PrefsHelper.getInstance().putString("user_name", resultBean.getPhone()).commit();
        PrefsHelper.getInstance().putString("oatch_token_secret", resultBean.getUser_secret()).commit();
        PrefsHelper.getInstance().putLong("login_time", System.currentTimeMillis()).commit();
    }

    @Override
    public void onClose() {
        view.clearPhone();
    }

    @Override
    public void onLoginClick(String phone, String password) {
        if (isPhoneValid(phone) && isPasswordValid(password)) {
            // trim and then replaceAll remove every space, so " 12 34 " becomes "1234".
            String revisedPhone = phone.trim().replaceAll(" ", "");
            // The password is trimmed again here, so the value sent matches the one that was
            // length-checked.
            login(revisedPhone, password.trim());
        }
    }

    @Override
    public void onForgotPassword() {
        view.openForgetPasswd();
    }

    @Override
    public void onRegisterClick() {
        view.openRegister();
    }
}
