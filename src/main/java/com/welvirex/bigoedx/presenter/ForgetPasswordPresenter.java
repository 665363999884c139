/*
 * Final step of the password reset. It checks the new password's length and sends it together with
 * the phone and verification code that earlier steps left in RegisterSession.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.data.RegisterSession;
import com.welvirex.bigoedx.contract.ArticleContract;
import com.welvirex.bigoedx.util.ToastUtils;

public class ForgetPasswordPresenter implements ArticleContract.Presenter {
    ArticleContract.View2 view;

    public ForgetPasswordPresenter(ArticleContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private boolean isValidPassword(String password) {
        // Counts characters after trimming, from 6 to 18 inclusive; for example, "  abc12 " trims
        // to 5 characters and is rejected. A null password throws.
        return password.trim().length() >= 6 && password.trim().length() <= 18;
    }

    private void resetPassword(String password) {
        view.showLoading();
        UserApi.getInstance().doResetPassword(RegisterSession.getPhone(), RegisterSession.getVerifyCode(),
                password, new ResetPasswordTypeToken(this).getType(), new ResetPasswordCallback(this));
    }

    @Override
    public void onBack() {
        view.finishPage();
    }

    @Override
    public void onSubmit(String password) {
        if (!isValidPassword(password)) {
            ToastUtils.showToastRes(R.string.phone_forget_pass_error);
        } else {
            // The trimmed password is the one that is sent, so spaces at either end never reach
            // the request.
            resetPassword(password.trim());
        }
    }
}
