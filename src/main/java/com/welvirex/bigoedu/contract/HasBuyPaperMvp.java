/*
 * start only attaches the listeners and shows loading, so loadPapers must also be called for data
 * to arrive, and it can be called again alone to reload. HasBuyPaperView adds no methods to
 * HasBoughtPaperView.
 */
package com.welvirex.bigoedu.contract;

import com.welvirex.bigoedu.contract.boughtpaper.HasBoughtPaperView;

/**
 * Bought papers tab (HasBuyPaperFragment). The screen is driven by HasBoughtPaperPresenter through
 * boughtpaper.HasBoughtPaperView.
 */
public interface HasBuyPaperMvp {
    interface HasBoughtPaperContract {
        /**
         * Attaches the list listeners and shows the loading state; loadPapers makes the request.
         */
        void start();

        void loadPapers();
    }

    interface HasBuyPaperView extends HasBoughtPaperView {
    }
}
