package com.welvirex.bigoedu.contract.forgetpass;

/**
 * Last step of the password reset (ForgetPasswdPassActivity), implemented by
 * ForgetPasswordPresenter.
 */
public interface ForgetPasswordContract {
    /**
     * Ends the screen.
     */
    void back();

    /**
     * Checks the new password and sends it with the stored phone and code.
     */
    void submit(String password);
}
