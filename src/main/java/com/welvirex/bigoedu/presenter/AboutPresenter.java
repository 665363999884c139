/*
 * Drives the About screen: it shows or hides the logout entry from the session state, asks for
 * confirmation before logging out, checks the server version and opens the app store. Logout runs
 * as a chain: the dialog's LogoutDialogListener calls logout(), which sends the request, and
 * LogoutCallback then clears the session and closes the page. Version checks go through MiscApi to
 * VersionCheckCallback, which calls deleteOldApk before asking the view to show the update dialog.
 * The package-private view field is what those callbacks use to reach the screen.
 */
package com.welvirex.bigoedu.presenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.MiscApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.about.AboutPresenterApi;
import com.welvirex.bigoedu.contract.about.AboutViewApi;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.FileUtil;

import java.io.File;

public class AboutPresenter implements AboutPresenterApi {

    AboutViewApi view;

    /**
     * The view gets this presenter back through setPresenter, so the view must be ready to accept
     * it during construction.
     */
    public AboutPresenter(AboutViewApi view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public void checkLoginState() {
        if (UserSession.getInstance().isLoggedIn()) {
            view.showLogout();
        }else {
            view.hideLogout();
        }
    }

    @Override
    public void onLogoutClick(Context context) {
        //弹出确认框，确认后退出登录
        showLogoutDialog(context);
    }

    private void showLogoutDialog(Context context) {
        DialogUtil.showTwoButtonDialog(false,context, "",
                "", context.getResources().getString(R.string.logout_text),
                new LogoutDialogListener(this));
    }

    @Override
    public void onUserAgreementClick() {
        view.openAbout();
    }

    @Override
    public void onPrivacyClick() {
        view.openCallBack();
    }

    //用户登出操作
    final void logout() {
        view.showLogout();
        UserApi.getInstance().logout(new LogoutResultType(this).getType(), new LogoutCallback(this));
    }

    final void deleteOldApk() {
        File f = new File(FileUtil.getAppDataDirectory() + "biguo.apk");
        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public void openMarket() {
        // The market: scheme lets an installed store app open the page for this app's own package
        // name.
        Uri uri = Uri.parse("market://details?id=" + MyApplication.getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MyApplication.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app-store application is installed.
        }
    }

    @Override
    public void checkVersion() {
        MiscApi.getInstance().getVersion(new VersionResultType(this).getType(), new VersionCheckCallback(this));
    }

}
