/*
 * The presenter submits feedback, with or without explicit content, and the view reports
 * completion.
 */
package com.welvirex.bigoedx.contract;

public interface FeedbackContract {
    interface Presenter {
        void submit();

        void submit(String content);
    }

    interface View2 extends BaseView<Presenter> {
        void showDone();
    }
}
