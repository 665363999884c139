/*
 * Code step screen: loading state, the countdown text, switching between that text and the retry
 * button, and then opening the password page.
 */
package com.welvirex.bigoedu.contract.verifycode;

/**
 * Password-reset code step, driven by VerifyCodePresenter. The screen implements
 * forgetcode.VerifyCodeView.
 */
public interface VerifyCodeView {
    void setPresenter(com.welvirex.bigoedu.contract.forgetcode.VerifyCodeContract presenter);

    void showLoading();

    void hideLoading();

    /**
     * The text is already formatted, e.g. "59s".
     */
    void showCountdown(String seconds);

    void showTimeText();

    void hideTimeText();

    void showRetryButton();

    void hideRetryButton();

    void openPassPage();

    void restartCountdownClear();
}
