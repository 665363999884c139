/*
 * Runs the verification-code screen. Construction hides the retry button and starts the
 * CountdownHandler ticking. submitCode sends a six-character code for the phone saved in
 * PhoneStore. restartCountdown resets the timer to 60 and requests a new code. The countdown lives
 * in countdownSeconds, which the handler decrements.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.contract.verifycode.VerifyCodeContract;
import com.welvirex.bigoedu.contract.verifycode.VerifyCodeView;
import com.welvirex.bigoedu.util.ToastUtil;

public class VerifyCodePresenter implements VerifyCodeContract {

    VerifyCodeView view;
    /**
     * Seconds left before retry is offered; restartCountdown sets it back to 60.
     */
    int countdownSeconds = 60;

    Handler handler = new CountdownHandler(this);

    public VerifyCodePresenter(VerifyCodeView view) {
        this.view = view;
        this.view.setPresenter(this);
        this.view.hideRetryButton();
        handler.sendEmptyMessage(1);
    }

    @Override
    public void submitCode(String code) {
        // Exactly six characters are required after trimming; "12345" is rejected with a toast and
        // nothing is sent.
        if (code.trim().length() != 6) {
            ToastUtil.show(R.string.code_length_error);
        } else {
            requestVerify(PhoneStore.getPhone(), code);
        }
    }

    private void requestVerify(String phone, String code) {
        view.showLoading();
        UserApi.getInstance().checkResetPwdCode(phone, code, new VerifyCodeType(this).getType(), new VerifyCodeCallback(this, code));
    }

    @Override
    public void restartCountdown() {
        // Reset before the message is posted, so the first tick shows 59s.
        countdownSeconds = 60;
        handler.sendEmptyMessage(1);
        view.hideRetryButton();
        view.showTimeText();
        requestSendCode(PhoneStore.getPhone());
    }

    private void requestSendCode(String phone) {
        view.showLoading();
        UserApi.getInstance().getResetPwdCode(phone, new SendCodeType(this).getType(), new SendCodeCallback(this, phone));
    }


}
