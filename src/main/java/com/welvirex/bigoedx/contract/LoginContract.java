/*
 * The presenter logs in with or without explicit credentials and opens registration or password
 * recovery, and the view shows a login-specific loading state and progress.
 */
package com.welvirex.bigoedx.contract;

public interface LoginContract {
    interface Presenter {
        void login();

        void login(String account, String password);

        void register();

        void forgetPassword();
    }

    interface View2 extends BaseView<Presenter> {
        void showLoginLoading();

        void hideLoginLoading();

        void showProgress();
    }
}
