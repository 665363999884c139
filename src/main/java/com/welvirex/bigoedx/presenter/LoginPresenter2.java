/*
 * Sets the account password at the end of phone registration and records the resulting login.
 * submitPassword checks the trimmed length, then requestLogin sends phone, password and
 * verification code to UserApi.phoneRegist, taking phone and code from RegisterCache as filled by
 * the earlier steps. LoginCallback2 handles the answer and calls back into saveUserSession.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.FeedbackContract;
import com.welvirex.bigoedx.manager.PreferenceStore;
import com.welvirex.bigoedx.data.RegisterCache;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.entity.LoginUser;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.ToastUtils;

public class LoginPresenter2 implements FeedbackContract.Presenter {
    FeedbackContract.View2 view;

    public LoginPresenter2(FeedbackContract.View2 view){
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void submitPassword(String password) {
        // Accepts 6 to 18 characters after trimming, both bounds included. For example, "abc12"
        // (5) is refused and "abc123" (6) passes.
        if (password.trim().length() >= 6 && password.trim().length() <= 18) {
            requestLogin(password.trim());
        } else {
            ToastUtils.showToastRes(R.string.phone_change_passwd_length);
        }
    }

    private void requestLogin(String password) {
        view.showLoading();
        // Expects RegisterCache to hold the phone stored by RegisterCallback or SendCodeCallback2
        // and the code stored by ChangeCodeCallback.
        UserApi.getInstance().phoneRegist(RegisterCache.getPhone(), password, RegisterCache.getCode(), new
                LoginResultType(this).getType(), new LoginCallback2(this));
    }

    /**
     * Marks the session logged in and stores the token, user name, oauth token secret and the
     * current time in milliseconds under the keys shown. Each put is committed separately.
     */
    void saveUserSession(LoginUser loginUser) {
        UserSession.getInstance().setLoggedIn(true);
        PreferenceStore.getInstance().putString("token", loginUser.getToken()).commit();
        PreferenceStore.getInstance().putString("user_name", loginUser.getUserName()).commit();
        PreferenceStore.getInstance().putString("oatch_token_secret", loginUser.getOauthTokenSecret()).commit();
        PreferenceStore.getInstance().putLong("login_time", System.currentTimeMillis()).commit();
    }

    @Override
    public void start() {
        view.initView();
    }
}
