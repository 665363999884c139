/*
 * Question pager with loading state. Its presenter reads the current and last page indexes, sets
 * the page, and turns the previous and next controls on or off.
 */
package com.welvirex.bigoedu.contract.questionnav;

import com.welvirex.bigoedu.contract.analysis.QuestionNavPresenterApi;

public interface QuestionNavView {
    void setPresenter(QuestionNavPresenterApi presenterApi);

    void showLoading();

    void hideLoading();

    int getCurrentPage();

    void setCurrentPage(int page);

    /**
     * Index of the last page.
     */
    int getLastIndex();

    void enablePrePage();

    void disablePrePage();

    void enableNextPage();

    void disableNextPage();
}
