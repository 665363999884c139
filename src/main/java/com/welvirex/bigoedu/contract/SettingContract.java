/*
 * Declares the settings actions and names the settings view as AboutViewApi. Only onLogoutClick
 * takes an argument, an Android Context, which building a dialog needs.
 */
package com.welvirex.bigoedu.contract;

import android.content.Context;

import com.welvirex.bigoedu.contract.about.AboutViewApi;

/**
 * Settings screen, driven by AboutPresenter through about.AboutViewApi.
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

    interface SettingView extends AboutViewApi {
    }
}
