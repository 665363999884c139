/*
 * The view is given its presenter and then asks it to fill the answer area. The presenter replies
 * through showCorrectAnswer or hideChoiceLayout, and styles each option TextView that the view
 * passes in, identified by the option's id.
 */
package com.welvirex.bigoedu.contract;

import android.widget.TextView;

/**
 * One question of an error paper with its right options (ErrorDetailFragment,
 * ErrorPaperOptionPresenter).
 */
public interface ErrorDetailMvp {
    interface OptionPresenterApi {
        /**
         * Answers with showCorrectAnswer, or with hideChoiceLayout for a question type that has no
         * answer to show.
         */
        void showUserAnswer();

        /**
         * Sets the letter and the right/wrong style of the option at id.
         */
        void styleOption(int id, TextView txt);
    }

    interface ErrorDetailView {
        void setPresenter(OptionPresenterApi presenter);

        void showCorrectAnswer(String answer);

        void hideChoiceLayout();

        void showLoading();

        void hideLoading();
    }
}
