/*
 * Declares the my-center tab as a presenter that reacts to lifecycle and click events and a view
 * that only shows data or opens other screens. No presenter method takes an argument, so each
 * works from state it keeps itself.
 */
package com.welvirex.bigoedu.contract;

/**
 * My center tab.
 */
public interface ProfileContract {
    interface ProfilePresenter {
        /**
         * Shows the stored user info, or the login text when logged out.
         */
        void onStart();

        /**
         * Opens login when logged out.
         */
        void onResume();

        /**
         * Returns nothing, so any refreshed data reaches the tab through ProfileView calls such as
         * showAvatar and showName.
         */
        void refreshUserInfo();

        void onAvatarClick();

        void onSettingsClick();

        void onOrderClick();

        void onHelpClick();

        void onLogout();
    }

    interface ProfileView {
        void setPresenter(ProfilePresenter presenter);

        void showLoading();

        void hideLoading();

        void showAvatar(String url);

        void showName(String name);

        /**
         * Takes no argument, unlike showName, which receives the name text.
         */
        void showNameText();

        void showLoginText();

        void openLogin();

        void openHasBuy();

        void openErrorCollection();

        void openMyCollection();

        void openSetting();
    }
}
