/*
 * Drives the verification-code step of phone registration. The constructor disables resend and
 * posts message 1 to CountdownHandler2, which decrements the shared countdown field and re-posts
 * itself each second. resend resets the field, restarts that chain and asks the server for a new
 * code for the phone held in RegisterCache. submitCode checks the length and sends the code for
 * checking, and ChangeCodeCallback handles the answer.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.ProfileContract;
import com.welvirex.bigoedx.data.RegisterCache;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.ToastUtils;

public class CodePresenter implements ProfileContract.Presenter {

    /**
     * Seconds left before resend is allowed. CountdownHandler2 decrements it before showing it, so
     * the first value displayed is 59.
     */
    int countdown = 60;
    Handler handler = new CountdownHandler2(this);

    ProfileContract.View2 view;

    public CodePresenter(ProfileContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
        this.view.disableResend();
        handler.sendEmptyMessage(1);
    }

    @Override
    public void submitCode(String code) {
        // Only the trimmed text is measured, but the untrimmed string is what gets sent.
        if (code.trim().length() != 6) {
            ToastUtils.showToastRes(R.string.code_length_error);
            return;
        }
        sendCode(RegisterCache.getPhone(), code);
    }

    @Override
    public void resend() {
        // Reset before posting, so the handler counts down from 60 again.
        countdown = 60;
        handler.sendEmptyMessage(1);
        view.disableResend();
        view.showCountdown();
        requestCode(RegisterCache.getPhone());
    }

    private void sendCode(String phone, String code) {
        view.showLoading();
        UserApi.getInstance().checkRegPhoneCode(phone, code, new SendCodeResultType(this).getType(), new ChangeCodeCallback(this, code));
    }

    private void requestCode(String phone) {
        view.showLoading();
        UserApi.getInstance().getRegPhoneCode(phone, new CodeResultType(this).getType(), new SendCodeCallback2(this, phone));
    }

}
