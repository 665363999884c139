package com.welvirex.bigoedu.contract.hasbuy;

/**
 * Bought items screen, driven by PlaceholderPresenter through placeholder.PlaceholderView.
 */
public interface PlaceholderView extends com.welvirex.bigoedu.contract.placeholder.PlaceholderView {
}
