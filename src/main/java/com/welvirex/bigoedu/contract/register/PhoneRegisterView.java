/*
 * Phone register screen as its presenter drives it: loading state, clearing the phone entry,
 * opening login or the code step, and a prompt dialog.
 */
package com.welvirex.bigoedu.contract.register;

import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.contract.PhoneRegisterContract;

public interface PhoneRegisterView {
    void setPresenter(PhoneRegisterContract.PhoneRegisterActions presenter);

    void showLoading();

    void hideLoading();

    void clearPhone();

    void openLogin();

    void openRegCode();

    /**
     * Shows a one-button dialog; the callback's onLoadStart runs when the button is pressed.
     */
    void requestCode(String title, String message, LoadCallback loadCallback);
}
