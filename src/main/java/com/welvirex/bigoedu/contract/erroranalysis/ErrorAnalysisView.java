/*
 * Adds onLoadStart and onLoadEnd, both without arguments, to papernav.PaperNavView so a load can
 * be bracketed.
 */
package com.welvirex.bigoedu.contract.erroranalysis;

import com.welvirex.bigoedu.contract.papernav.PaperNavView;

/**
 * Error analysis pages (ErrorAnalysisActivity), driven by PaperNavPresenter through
 * papernav.PaperNavView.
 */
public interface ErrorAnalysisView extends PaperNavView {
    void onLoadStart();

    void onLoadEnd();
}
