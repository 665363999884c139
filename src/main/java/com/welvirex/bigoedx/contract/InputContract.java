/*
 * Text input contract: the view reports its text and hint, caps the length, forwards edits through
 * a TextWatcher, and shows an error or a clear button, while the presenter handles clear and
 * submit.
 */
package com.welvirex.bigoedx.contract;

import android.text.TextWatcher;

public interface InputContract {
    interface Presenter {
        void onClear();

        void onSubmit();
    }

    interface View2 extends BaseView<Presenter> {
        void setMaxLength(int length);

        void setTextWatcher(TextWatcher watcher);

        String getText();

        String getHint();

        void showClear();

        void hideClear();

        void showError();
    }
}
