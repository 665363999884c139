/*
 * First step of the password reset. It takes the typed phone number, strips its spaces and asks
 * the server to send a reset code, leaving PhoneCodeCallback to record the phone and move on.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.contract.StatisticsContract;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.ToastUtils;

public class PhoneCodePresenter implements StatisticsContract.Presenter {
    StatisticsContract.View2 view;

    public PhoneCodePresenter(StatisticsContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private void sendCode(String phone) {
        view.showLoading();
        // The phone is passed to the callback so that it is saved only on success.
        UserApi.getInstance().getRestPwdCode(phone, new PhoneCodeTypeToken(this).getType(), new PhoneCodeCallback(this, phone));
    }

    @Override
    public void onBack() {
        view.finishPage();
    }

    @Override
    public void onSubmit(String input) {
        // Removes surrounding whitespace and every inner space, so a number typed in groups
        // becomes one run of digits. Other separators, such as dashes, stay in place and fail the
        // length check. Null input throws.
        String phone = input.trim().replaceAll(" ", "");
        // The request is sent only when the length is 11 and CommonUtils.isMobileNumber returns true
        // for the number.
        if (phone.length() == 11 && CommonUtils.isMobileNumber(phone)) {
            sendCode(phone);
        } else {
            ToastUtils.showToastRes(R.string.phone_number);
        }
    }
}
