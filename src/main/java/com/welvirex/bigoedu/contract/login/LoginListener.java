/*
 * Events the login or register chooser passes to its presenter: one method per button, plus
 * onDismissLoading.
 */
package com.welvirex.bigoedu.contract.login;

/**
 * Login or register chooser with WeChat login (CommonRegLogActivity, WeChatLoginPresenter).
 */
public interface LoginListener {
    /**
     * The phone register entry.
     */
    void onLoginClicked();

    /**
     * The phone login entry.
     */
    void onCancelClicked();

    /**
     * Starts the WeChat login that the presenter handles.
     */
    void onWeChatLoginClicked();

    /**
     * Back: closes the screen.
     */
    void onAgreementClicked();

    void onCloseClicked();

    void onDismissLoading();
}
