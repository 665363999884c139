/*
 * The presenter side declares no methods, so presenter wiring and the loading toggles are the
 * view's whole contract.
 */
package com.welvirex.bigoedu.contract;

public interface MainContract {
    interface MainPresenter {
    }

    interface MainView {
        void setPresenter(MainPresenter presenter);

        void showLoading();

        void hideLoading();
    }
}
