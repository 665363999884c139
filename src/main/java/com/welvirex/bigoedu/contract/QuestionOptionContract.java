/*
 * Pairs a view type that only renames question.QuestionOptionView with a listener that styles
 * option rows. styleOption gets the row position and the Android TextView to change, so it writes
 * straight into the widget.
 */
package com.welvirex.bigoedu.contract;

import android.widget.TextView;

/**
 * Options of one analysed question. The page is driven by QuestionOptionPresenter through
 * question.QuestionOptionView.
 */
public interface QuestionOptionContract {
    interface QuestionOptionView extends com.welvirex.bigoedu.contract.question.QuestionOptionView {
    }

    interface QuestionChoiceListener {
        /**
         * Shows the user's answer, or hides it when the question type has none.
         */
        void showAnswer();

        /**
         * Sets the letter and the right/wrong style of the option at pos.
         */
        void styleOption(int pos, TextView tvOption);
    }
}
