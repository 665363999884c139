/*
 * Runs the SMS-code step of the password reset. A 60-second countdown in CountdownHandler controls
 * when resending is allowed. resendCode requests a fresh code for the phone held in
 * RegisterSession, and submitCode sends a six-character code to be checked; its callback stores
 * the code for the password step.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.data.RegisterSession;
import com.welvirex.bigoedx.contract.ReviewContract;
import com.welvirex.bigoedx.util.ToastUtils;

public class SmsCodePresenter implements ReviewContract.Presenter {
    /**
     * Shared with CountdownHandler, which lowers it by one per tick.
     */
    int secondsLeft = 60;
    Handler handler = new CountdownHandler(this);
    ReviewContract.View2 view;

    public SmsCodePresenter(ReviewContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
        this.view.disableResend();
        // The countdown starts as soon as the presenter exists, with resending already disabled.
        handler.sendEmptyMessage(1);
    }

    private void verifyCode(String phone, String code) {
        view.showLoading();
        UserApi.getInstance().checkRestPwdCode(
                phone, code, new VerifyCodeTypeToken(this).getType(), new VerifyCodeCallback(this, code));
    }

    private void sendCode(String phone) {
        view.showLoading();
        UserApi.getInstance().getRestPwdCode(phone, new SendCodeTypeToken(this).getType(), new SendCodeCallback(this, phone));
    }

    @Override
    public void resendCode() {
        // The counter is reset before the first tick is posted, so the display starts again at
        // 59s.
        secondsLeft = 60;
        handler.sendEmptyMessage(1);
        view.disableResend();
        view.clearCodeInput();
        sendCode(RegisterSession.getPhone());
    }

    @Override
    public void submitCode(String code) {
        // Exactly six characters after trimming are required; anything else only shows a toast.
        if (code.trim().length() != 6) {
            ToastUtils.showToastRes(R.string.code_length_error);
        } else {
            verifyCode(RegisterSession.getPhone(), code);
        }
    }
}
