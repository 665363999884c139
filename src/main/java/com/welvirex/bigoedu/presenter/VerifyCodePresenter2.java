/*
 * Runs the code-verification step. A 60-second countdown driven by CountdownHandler2 starts on
 * construction, and resend restarts it and requests a new code for the phone in PhoneStore.
 * submitCode checks the entered code with the server, and on success VerifyCodeCallback2 moves on
 * to the password step.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.common.PhoneStore;
import com.welvirex.bigoedu.contract.verifycode.VerifyCodeActions;
import com.welvirex.bigoedu.contract.VerifyCodeContract.VerifyCodeView;
import com.welvirex.bigoedu.util.ToastUtil;

public class VerifyCodePresenter2 implements VerifyCodeActions {
    VerifyCodeView view;
    /**
     * CountdownHandler2 reads and decrements this value, and resend sets it back to 60.
     */
    int countdown = 60;
    Handler handler = new CountdownHandler2(this);

    public VerifyCodePresenter2(VerifyCodeView view) {
        this.view = view;
        view.setPresenter(this);
        view.showTimeText();
        // The first tick is queued at once, so 59s appears right away.
        this.handler.sendEmptyMessage(1);
    }

    @Override // com.welvirex.bigoedu.contract.verifycode.VerifyCodeActions
    public void resend() {
        // The reset to 60 and the restarted ticks come before the new code request, so the timer
        // runs while the request is in flight.
        this.countdown = 60;
        this.handler.sendEmptyMessage(1);
        this.view.showTimeText();
        this.view.hideRetryText();
        String phone = PhoneStore.getPhone();
        sendCode(phone);
    }

    @Override // com.welvirex.bigoedu.contract.verifycode.VerifyCodeActions
    public void submitCode(String code) {
        // The length test uses the trimmed text, while verifyCode receives code unchanged.
        if (code.trim().length() == 6) {
            String phone = PhoneStore.getPhone();
            verifyCode(phone, code);
            return;
        }
        ToastUtil.show(R.string.code_length_error);
    }

    private void sendCode(String phone) {
        this.view.showLoading();
        UserApi.getInstance().getRegPhoneCode(phone, new SendCodeType2(this).getType(), new SendCodeCallback2(this, phone));
    }

    private void verifyCode(String phone, String code) {
        this.view.showLoading();
        UserApi.getInstance().checkRegPhoneCode(phone, code, new VerifyCodeType2(this).getType(), new VerifyCodeCallback2(this, code));
    }
}
