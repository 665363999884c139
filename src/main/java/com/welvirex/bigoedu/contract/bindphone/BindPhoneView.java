/*
 * Declares the first reset step's view. setPresenter takes forgetphone.BindPhoneContract, so the
 * bindphone type of the same name also fits, and openCodePage leads to the next step.
 */
package com.welvirex.bigoedu.contract.bindphone;

import com.welvirex.bigoedu.contract.forgetphone.BindPhoneContract;

/**
 * First step of the password reset (ForgetPasswdActivity) as BindPhonePresenter drives it.
 */
public interface BindPhoneView {
    void setPresenter(BindPhoneContract presenter);

    void showLoading();

    void hideLoading();

    /**
     * Ends this screen.
     */
    void clearPhone();

    void openCodePage();
}
