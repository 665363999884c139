/*
 * Takes a choice listener rather than a presenter, and shows a result or hides the user's choice.
 */
package com.welvirex.bigoedu.contract.question;

import com.welvirex.bigoedu.contract.QuestionOptionContract.QuestionChoiceListener;

public interface QuestionOptionView {
    void setChoiceListener(QuestionChoiceListener choiceListener);

    void showLoading();

    void hideLoading();

    void showResult(String result);

    void hideUserChoice();
}
