/*
 * prev and next take no argument, so the implementation keeps the current position itself between
 * calls.
 */
package com.welvirex.bigoedu.contract.errordetail;

/**
 * Paging through an error paper's questions (ErrorDetailActivity), implemented by
 * ExamNavPresenter.
 */
public interface ExamNavPresenterApi {
    void prev();

    void next();

    /**
     * Updates the previous and next buttons for the page now shown.
     */
    void onPageChanged(int pos);
}
