/*
 * Checks a phone number typed into the bind-phone view and, if it passes, requests a code for it.
 * BindPhoneCallback handles the reply, and BindPhoneCodeType gives the parsing type.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.contract.bindphone.BindPhoneContract;
import com.welvirex.bigoedu.contract.bindphone.BindPhoneView;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ToastUtil;

public class BindPhonePresenter implements BindPhoneContract {

    BindPhoneView view;

    public BindPhonePresenter(BindPhoneView bindPhoneView) {
        this.view = bindPhoneView;
        this.view.setPresenter(this);
    }
    @Override
    public void back() {
        view.clearPhone();
    }

    @Override
    public void submit(String phone) {
        // Spaces inside the number are removed as well, so "138 0000 0000" becomes "13800000000",
        // which is 11 characters.
        String trim = phone.trim().replaceAll(" ", "");
        // Both checks must pass: a length of 11 and DensityUtils.isPhoneNumber. Otherwise only a
        // toast is shown and no request is sent.
        if (trim.length() != 11 || !DensityUtils.isPhoneNumber(trim)) {
            ToastUtil.show(R.string.phone_number);
        } else {
            requestBindCode(trim);
        }
    }

    private void requestBindCode(String phone) {
        view.showLoading();
        UserApi.getInstance().getResetPwdCode(phone, new BindPhoneCodeType(this).getType(), new BindPhoneCallback(this, phone));
    }


}
