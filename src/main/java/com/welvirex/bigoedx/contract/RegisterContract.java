/*
 * Registration by phone alone or by phone with password and code; the view reports the outcome
 * together with all the credentials and shows progress.
 */
package com.welvirex.bigoedx.contract;

public interface RegisterContract {
    interface Presenter {
        void register(String phone);

        void register(String phone, String password, String code);
    }

    interface View2 extends BaseView<Presenter> {
        void setResult(boolean success, String account, String password, String code);

        void showProgress();

        void hideProgress();
    }
}
