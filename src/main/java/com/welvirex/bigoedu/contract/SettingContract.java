package com.welvirex.bigoedu.contract;

import android.content.Context;

/**
 * Settings screen, driven by AboutPresenter.
 */
public interface SettingContract {
    interface SettingActions {
        /**
         * Shows the logout button only when logged in.
         */
        void checkLoginState();

        void onUserAgreementClick();

        void onPrivacyClick();

        void openMarket();

        void checkVersion();

        /**
         * Asks for confirmation before logging out.
         */
        void onLogoutClick(Context context);
    }

    interface SettingView {
        void setPresenter(SettingActions presenter);

        void showLoading();

        void hideLoading();

        void showLogout();

        void hideLogout();

        void openAbout();

        void openCallBack();

        void showUpdateDialog();

        void closePage();
    }
}
