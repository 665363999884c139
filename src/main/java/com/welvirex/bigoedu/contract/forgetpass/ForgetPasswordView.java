/*
 * Extends forgetpassword.ForgetPasswordView with clearInput for the password reset screen.
 */
package com.welvirex.bigoedu.contract.forgetpass;

public interface ForgetPasswordView extends com.welvirex.bigoedu.contract.forgetpassword.ForgetPasswordView {
    void clearInput();
}
