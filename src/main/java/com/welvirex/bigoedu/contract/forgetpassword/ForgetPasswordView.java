/*
 * View side of the password reset step. Its setPresenter takes forgetpass.ForgetPasswordContract,
 * which holds the step's presenter actions.
 */
package com.welvirex.bigoedu.contract.forgetpassword;

import com.welvirex.bigoedu.contract.forgetpass.ForgetPasswordContract;

public interface ForgetPasswordView {
    void setPresenter(ForgetPasswordContract presenter);

    void showLoading();

    void hideLoading();

    /**
     * Ends this screen.
     */
    void clearPassword();

    void openPhoneLogin();
}
