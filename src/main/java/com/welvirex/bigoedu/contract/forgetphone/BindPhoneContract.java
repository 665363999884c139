package com.welvirex.bigoedu.contract.forgetphone;

/**
 * First step of the password reset (ForgetPasswdActivity), implemented by BindPhonePresenter.
 */
public interface BindPhoneContract {
    /**
     * Ends the screen.
     */
    void back();

    /**
     * Checks the phone number and requests a reset code for it.
     */
    void submit(String phone);
}
