/*
 * The presenter loads a review and submits new content, and the view sets the content and toggles
 * the submit, error and done states.
 */
package com.welvirex.bigoedx.contract;

public interface ReviewContract {
    interface Presenter {
        void loadReview();

        void submitReview(String content);
    }

    interface View2 extends BaseView<Presenter> {
        void setContent(String content);

        void showSubmit();

        void hideSubmit();

        void showError();

        void hideError();

        void showDone();
    }
}
