/*
 * Declares the feedback form's view: it accepts a TextWatcher, shows the character count, enables
 * or disables sending, and hands both fields back as strings.
 */
package com.welvirex.bigoedu.contract;

import android.text.TextWatcher;

/**
 * Feedback form, driven by InputController. The screen implements feedback.RegisterView.
 */
public interface RegisterContract {
    interface RegisterPresenter extends com.welvirex.bigoedu.contract.feedback.RegisterPresenter {
    }

    interface RegisterView {
        /**
         * Takes the feedback.RegisterPresenter parent type, so this file's RegisterPresenter fits
         * as well.
         */
        void setPresenter(com.welvirex.bigoedu.contract.feedback.RegisterPresenter presenter);

        void showLoading();

        void hideLoading();

        void addTextWatcher(TextWatcher watcher);

        void showCharCount(int charCount);

        void enableSend();

        void disableSend();

        String getDetail();

        String getInfo();

        void finishPage();
    }
}
