/*
 * Presenter callbacks into the chooser: loading state, the phone login or register screens, and an
 * animated close.
 */
package com.welvirex.bigoedu.contract.login;

public interface LoginView {
    void setPresenter(LoginListener presenter);

    void showLoading();

    void hideLoading();

    void startPhoneLogin();

    void startPhoneRegister();

    void closeWithAnimation();
}
