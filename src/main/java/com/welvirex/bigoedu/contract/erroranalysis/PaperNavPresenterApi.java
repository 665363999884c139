/*
 * prev and next take no argument, so the implementation keeps track of the current page.
 */
package com.welvirex.bigoedu.contract.erroranalysis;

public interface PaperNavPresenterApi {
    void prev();

    void next();

    /**
     * Shows the page and updates the previous and next buttons.
     */
    void onPageChanged(int pos);
}
