/*
 * Adds loading state to hasbuypaper.HasBuyPaperView, which holds the list calls.
 */
package com.welvirex.bigoedu.contract.paper;

/**
 * Driven by HasBuyPaperPresenter through hasbuypaper.HasBuyPaperView.
 */
public interface HasBuyPaperView extends com.welvirex.bigoedu.contract.hasbuypaper.HasBuyPaperView {
    void showLoading();

    void hideLoading();
}
