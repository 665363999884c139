/*
 * Shows the user's choice as text, or hides it, along with loading state.
 */
package com.welvirex.bigoedu.contract.option;

public interface OptionView {
    void setPresenter(OptionPresenterApi presenter);

    void showLoading();

    void hideLoading();

    void showResult(String userChoiceText);

    void hideUserChoice();
}
