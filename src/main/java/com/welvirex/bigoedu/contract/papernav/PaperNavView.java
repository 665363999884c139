/*
 * Paper pager controls. The presenter reads the current and last page indexes, moves between
 * pages, and turns the previous and next buttons on or off.
 */
package com.welvirex.bigoedu.contract.papernav;

import com.welvirex.bigoedu.contract.erroranalysis.PaperNavPresenterApi;

public interface PaperNavView {
    void setPresenter(PaperNavPresenterApi presenter);

    int getCurrentPage();

    void setCurrentPage(int index);

    /**
     * Index of the last page.
     */
    int getLastIndex();

    void enablePreButton();

    void disablePreButton();

    void enableNextButton();

    void disableNextButton();
}
