/*
 * Two separate view and presenter pairs share this file. In each pair the view receives its
 * presenter through setPresenter and forwards button presses to it, and the presenter answers
 * through the view's loading, clearing and navigation methods.
 */
package com.welvirex.bigoedu.contract;

/**
 * LoginPresenter/LoginView: phone login (PhoneLoginActivity, LoginController).
 * LoginActions/RegisterPasswordView: the password step of phone registration
 * (PhoneRegPasswdPassActivity, presenter.LoginPresenter).
 */
public interface LoginContract {
    interface LoginPresenter {
        /**
         * The clear button of the phone field.
         */
        void onClose();

        void onLoginClick(String phone, String password);

        void onForgotPassword();

        void onRegisterClick();
    }

    interface LoginView {
        void setPresenter(LoginPresenter presenter);

        void showLoading();

        void hideLoading();

        /**
         * The view's side of onClose; RegisterPasswordView.clearInput plays the same part for
         * close.
         */
        void clearPhone();

        void openForgetPasswd();

        void openRegister();
    }

    interface LoginActions {
        /**
         * The clear button of the password field.
         */
        void close();

        void submitPassword(String password);
    }

    interface RegisterPasswordView {
        void setPresenter(LoginActions presenter);

        void clearInput();

        void showLoading();

        void hideLoading();
    }
}
