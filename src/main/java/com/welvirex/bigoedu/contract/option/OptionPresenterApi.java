/*
 * Presenter of a question's options: it shows the user's answer and marks each option.
 */
package com.welvirex.bigoedu.contract.option;

import android.widget.TextView;

public interface OptionPresenterApi {
    /**
     * Shows the user's answer, or hides it when the question type has none.
     */
    void showUserAnswer();

    /**
     * Sets the letter and the right/wrong style of the option at id.
     */
    void styleOption(int id, TextView txt);
}
