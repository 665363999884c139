/*
 * Presents the profile screen from UserSession's logged-in flag and the values PrefsHelper holds
 * under head_image and user_name. onStart shows those values or a login prompt, and onResume opens
 * login whenever the session is logged out. Avatar and order clicks open their screens for a
 * logged-in user and login otherwise. refreshUserInfo shows the stored values without checking the
 * session.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.ProfileContract.ProfilePresenter;
import com.welvirex.bigoedu.contract.ProfileContract.ProfileView;

public class ProfileController implements ProfilePresenter {
    private ProfileView view;

    public ProfileController(ProfileView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onStart() {
        if (UserSession.getInstance().isLoggedIn()) {
            view.showAvatar(PrefsHelper.getInstance().getString("head_image"));
            // user_name is the key under which LoginController.saveLoginInfo stores the phone.
            view.showName(PrefsHelper.getInstance().getString("user_name"));
            view.showNameText();
        } else {
            view.showLoginText();
        }
    }

    @Override
    public void onResume() {
        if (!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
        }
    }

    @Override
    public void refreshUserInfo() {
        view.showAvatar(PrefsHelper.getInstance().getString("head_image"));
        view.showName(PrefsHelper.getInstance().getString("user_name"));
        view.showNameText();
    }

    @Override
    public void onAvatarClick() {
        if (UserSession.getInstance().isLoggedIn()) {
            view.openMyCollection();
        } else {
            view.openLogin();
        }
    }

    @Override
    public void onSettingsClick() {
        view.openSetting();
    }

    @Override
    public void onOrderClick() {
        if (UserSession.getInstance().isLoggedIn()) {
            view.openHasBuy();
        } else {
            view.openLogin();
        }
    }

    @Override
    public void onHelpClick() {
        view.openErrorCollection();
    }

    @Override
    public void onLogout() {
        // Clears the view only; this method changes neither the session nor the stored
        // preferences.
        view.showAvatar("");
        view.showLoginText();
    }

}
