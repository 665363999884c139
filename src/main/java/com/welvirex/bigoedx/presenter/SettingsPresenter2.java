/*
 * Presenter for the settings screen. init chooses the logged-in or logged-out layout from
 * UserSession, and the help and info requests go straight to the view. checkVersion asks SearchApi
 * for version data, and VersionCheckCallback handles the answer. requestLogout shows a
 * confirmation dialog with a NavigationCallback built on this presenter; logout sends
 * UserApi.logout with a LogoutCallback. deleteDownloadedApk removes a stored APK file from the app
 * directory if it exists.
 */
package com.welvirex.bigoedx.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.SettingContract;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.api.SearchApi;
import com.welvirex.bigoedx.api.UserApi;
import com.welvirex.bigoedx.util.DialogUtil;
import com.welvirex.bigoedx.util.FileUtils;

import java.io.File;

public class SettingsPresenter2 implements SettingContract.SettingPresenterContract {

    SettingContract.SettingView view;

    public SettingsPresenter2(SettingContract.SettingView view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void init() {
        // The session is read only when init runs, so the layout does not follow later login
        // changes until init is called again.
        if (UserSession.getInstance().isLoggedIn()) {
            view.showLoggedInView();

        } else {
            view.showLoggedOutView();
        }
    }

    @Override
    public void openHelpPage() {
        view.showHelpPage();
    }

    @Override
    public void openInfoPage() {
        view.showInfoPage();
    }

    @Override
    public void checkVersion() {
        SearchApi.getInstance().getVersion(new VersionResultToken(this).getType(), new VersionCheckCallback
                (this));
    }


    @Override
    public void rateApp() {
        // Opens the store page for this app's package; does nothing if no activity handles market
        // links.
        Uri uri = Uri.parse("market://details?id=" + MyApplication.getAppContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Required because the activity is started from the application context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MyApplication.getAppContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app-store application is installed.
        }
    }


    @Override
    public void requestLogout(Context context) {
        showLogoutDialog(context);
    }

    private void showLogoutDialog(Context context) {
        // The message comes from the logout_text resource of the given Context, so the caller must
        // pass a Context that can show a dialog.
        DialogUtil.showMessageDialog(false, context, "", "", context.getResources().getString(R.string
                .logout_text), new NavigationCallback(this));
    }

    final void logout() {
        view.showLoggedInView();
        UserApi.getInstance().logout(new ClearCacheResultToken(this).getType(), new LogoutCallback(this));

    }

    final void deleteDownloadedApk() {
        // The path is built by plain concatenation, so getAppDir must end with a separator for the
        // file to sit inside that directory; if the file is absent, nothing happens.
        File file = new File(FileUtils.getAppDir() + "biguo.apk");
        if (file.exists()) {
            file.delete();
        }
    }


}
