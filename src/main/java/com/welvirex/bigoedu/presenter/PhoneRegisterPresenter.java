/*
 * Handles the phone-number step of registration: submitPhone normalises and checks the number,
 * then requests a code from UserApi. RegisterCallback then stores the phone and opens the code
 * screen, or offers login when the server answers 4002.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.contract.register.PhoneRegisterActions;
import com.welvirex.bigoedu.contract.register.PhoneRegisterView;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.ToastUtil;

public class PhoneRegisterPresenter implements PhoneRegisterActions {
    PhoneRegisterView view;

    public PhoneRegisterPresenter(PhoneRegisterView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override // com.welvirex.bigoedu.contract.register.PhoneRegisterActions
    public void close() {
        this.view.clearPhone();
    }

    @Override // com.welvirex.bigoedu.contract.register.PhoneRegisterActions
    public void submitPhone(String phone) {
        // Spaces are removed everywhere, not just trimmed: "123 4567 8901" becomes "12345678901",
        // which has 11 characters and then goes to DensityUtils.isValidPhone.
        String trim = phone.trim().replaceAll(" ", "");
        if (trim.length() == 11 && DensityUtils.isValidPhone(trim)) {
            requestCode(trim);
        } else {
            ToastUtil.show(R.string.phone_number);
        }
    }

    /**
     * The phone is handed to RegisterCallback, which stores it in PhoneStore only after a
     * successful reply.
     */
    private void requestCode(String phone) {
        this.view.showLoading();
        UserApi.getInstance().getRegPhoneCode(phone, new RegisterResultType(this).getType(), new RegisterCallback(this, phone));
    }

    /**
     * Listener that RegisterCallback passes to the view's dialog; its onLoadStart opens the login
     * screen and onLoadFinish does nothing.
     */
    class DialogActionListener implements LoadCallback {
        DialogActionListener() {
        }

        @Override // com.welvirex.bigoedu.callback.LoadCallback
        public void onLoadStart() {
            PhoneRegisterPresenter.this.view.openLogin();
        }

        @Override // com.welvirex.bigoedu.callback.LoadCallback
        public void onLoadFinish() {
        }
    }
}
