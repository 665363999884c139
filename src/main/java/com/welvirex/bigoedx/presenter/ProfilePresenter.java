/*
 * Drives the profile screen from the login state: init and refreshUserInfo fill avatar and
 * nickname from PreferenceStore, and the avatar, settings and refresh actions send a logged-out
 * user to login instead.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.contract.ProfileContract;
import com.welvirex.bigoedx.manager.PreferenceStore;
import com.welvirex.bigoedx.manager.UserSession;

public class ProfilePresenter implements ProfileContract.ProfilePresenterContract {
    private ProfileContract.ProfileViewContract view;

    public ProfilePresenter(ProfileContract.ProfileViewContract view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void init() {
        if(UserSession.getInstance().isLoggedIn()){
            view.setAvatar(PreferenceStore.getInstance().getString("head_image"));
            view.setNickname(PreferenceStore.getInstance().getString("user_name"));
            view.showLoggedInView();
        } else {
            view.showLoggedOutView();
        }
    }

    @Override
    public void onAvatarClick() {
        if(UserSession.getInstance().isLoggedIn()){
            view.openProfileDetail();
        } else {
            view.openLogin();
        }
    }

    @Override
    public void onLogout() {
        view.showLogoutDialog();
    }

    @Override
    public void onSettingsClick() {
        if(UserSession.getInstance().isLoggedIn()){
            view.openSettings();
        } else {
            view.openLogin();
        }
    }

    @Override
    public void onFeedback() {
        view.openFeedback();
    }

    @Override
    public void onRefresh() {
        // Opens login only for a logged-out user; when logged in, refresh does nothing here.
        if(!UserSession.getInstance().isLoggedIn()){
            view.openLogin();
        }
    }

    @Override
    public void refreshUserInfo() {
        // Unlike init, this does not check the login state and always shows the logged-in view.
        view.setAvatar(PreferenceStore.getInstance().getString("head_image"));
        view.setNickname(PreferenceStore.getInstance().getString("user_name"));
        view.showLoggedInView();
    }

    @Override
    public void onLogoutConfirm() {
        // Changes only the view: UserSession and the stored preferences are left as they are here.
        view.setAvatar("");
        view.showLoggedOutView();
    }
}
