/*
 * Checks a new password and sends the reset together with the phone and verification code that
 * earlier steps saved in PhoneStore. ForgetPasswordCallback handles the reply.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.contract.forgetpassword.ForgetPasswordContract;
import com.welvirex.bigoedu.contract.forgetpassword.ForgetPasswordView;
import com.welvirex.bigoedu.util.ToastUtil;

public class ForgetPasswordPresenter implements ForgetPasswordContract {

    ForgetPasswordView view;

    public ForgetPasswordPresenter(ForgetPasswordView forgetPasswordView) {
        this.view = forgetPasswordView;
        this.view.setPresenter(this);
    }

    @Override
    public void back() {
        view.clearPassword();
    }

    @Override
    public void submit(String pass) {
        if (!isValidPassword(pass)) {
            ToastUtil.show(R.string.phone_forget_pass_error);
        } else {
            // The trimmed password is sent, which is the same string whose length was checked.
            resetPassword(pass.trim());
        }
    }

    private boolean isValidPassword(String pass) {
        // Length is measured after trimming, so 6 to 18 characters pass; "  abc12  " trims to 5
        // and is rejected.
        return pass.trim().length() >= 6 && pass.trim().length() <= 18;
    }

    private void resetPassword(String newPass) {
        view.showLoading();
        // Uses the phone saved by the code-request callbacks and the code saved by
        // VerifyCodeCallback.
        UserApi.getInstance().resetPassword(PhoneStore.getPhone(), PhoneStore.getCode(), newPass, new ForgetPasswordType(this).getType(), new ForgetPasswordCallback(this));
    }



}
