/*
 * Screen side of a paged exam navigator. Its presenter is typed as
 * errordetail.ExamNavPresenterApi, reads the page indexes and turns the previous and next buttons
 * on or off.
 */
package com.welvirex.bigoedu.contract.examnav;

import com.welvirex.bigoedu.contract.errordetail.ExamNavPresenterApi;

public interface ExamNavView {
    void setPresenter(ExamNavPresenterApi presenter);

    void showLoading();

    void hideLoading();

    void setCurrentPage(int position);

    int getCurrentPage();

    /**
     * Index of the last page, -1 when there is none.
     */
    int getLastPageIndex();

    void disablePrevious();

    void enablePrevious();

    void disableNext();

    void enableNext();
}
