/*
 * Declares the code-entry step: the view switches between a countdown text and a retry text and
 * opens the password step, and the actions resend the code or submit it as a string.
 */
package com.welvirex.bigoedu.contract;

/**
 * Registration code step, driven by VerifyCodePresenter2.
 */
public interface VerifyCodeContract {
    interface VerifyCodeView {
        void setPresenter(VerifyCodeActions presenter);

        void showLoading();

        void hideLoading();

        void setTimeText(String txt);

        void showTimeText();

        void hideTimeText();

        void showRetryText();

        void hideRetryText();

        void openPasswd();
    }

    interface VerifyCodeActions {
        void resend();

        void submitCode(String code);
    }
}
