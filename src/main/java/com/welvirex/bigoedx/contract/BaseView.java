/*
 * Base for the contract views: binds a presenter of type T and shows or hides a loading indicator.
 */
package com.welvirex.bigoedx.contract;

public interface BaseView<T> {
    void attachPresenter(T listener);

    void showLoading();

    void hideLoading();
}
