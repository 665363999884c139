/*
 * First step of phone registration. It strips and validates the typed number, then requests a
 * verification code through UserApi.getRegPhoneCode. RegisterCallback stores the number and
 * advances the view. RegisterDialogListener is the handler that callback shows when the number is
 * already registered.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.SearchContract;
import com.welvirex.bigoedx.listener.DialogCallback;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.ToastUtils;

public class RegisterPresenter implements SearchContract.Presenter {
    SearchContract.View2 view;

    public RegisterPresenter(SearchContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void submitPhone(String phone) {
        // Removes spaces anywhere in the string, so "123 4567 8901" becomes "12345678901".
        phone = phone.trim().replaceAll(" ", "");
        // The length test runs first, so CommonUtils.isMobileNumber only sees strings of exactly
        // 11 characters.
        if (phone.length() == 11 && CommonUtils.isMobileNumber(phone)) {
            requestRegister(phone);
        } else {
            ToastUtils.showToastRes(R.string.phone_number);
        }
    }

    private void requestRegister(String phone) {
        view.showLoading();
        UserApi.getInstance().getRegPhoneCode(phone, new RegisterResultType(this)
                .getType(), new RegisterCallback(this, phone));
    }

    @Override
    public void start() {
        view.initView();
    }

    class RegisterDialogListener implements DialogCallback {

        @Override
        public void onConfirm() {
            view.goToLogin();
        }

        @Override
        public void onCancel() {

        }

    }

}
