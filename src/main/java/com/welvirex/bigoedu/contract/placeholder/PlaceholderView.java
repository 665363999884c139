/*
 * Minimal screen: it takes the empty presenter type and shows or hides loading.
 */
package com.welvirex.bigoedu.contract.placeholder;

public interface PlaceholderView {
    void setPresenter(com.welvirex.bigoedu.contract.hasbuy.PlaceholderContract presenter);

    void showLoading();

    void hideLoading();
}
