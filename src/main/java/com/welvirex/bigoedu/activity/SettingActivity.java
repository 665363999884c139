/*
 * Settings screen with a version check, logout behind a confirmation dialog, and an about page.
 * The version check shows the loading overlay and calls VersionRequest with a
 * VersionCheckCallback. Logout opens a dialog with a LogoutDialogListener, and logout() sends the
 * request with a LogoutCallback. Both callbacks and the listener get this activity, whose
 * package-visible finals such as hideLoading, showNewVersionDialog and deleteOldApk they can call.
 * onUpdateConfirmed, a BaseActivity override, shows a toast and starts UpdateService.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.manager.UserSettings;
import com.welvirex.bigoedu.network.request.AccountRequest;
import com.welvirex.bigoedu.network.request.VersionRequest;
import com.welvirex.bigoedu.service.UpdateService;
import com.welvirex.bigoedu.utils.DialogUtils;
import com.welvirex.bigoedu.utils.FileUtils;
import com.welvirex.bigoedu.utils.ToastUtils;

import java.io.File;

public class SettingActivity extends BaseActivity {


    private View loadingLayout;
    private ImageView loadingImage;
    private ImageView backImage;
    private TextView logoutText;
    private TextView titleText;
    private RelativeLayout checkVersionLayout;
    private RelativeLayout aboutLayout;

    // loading AnimationDrawable
    private AnimationDrawable loadingAnimation;

    private void initViews() {

        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingImage = (ImageView) findViewById(R.id.id_loading_image);
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.mycenter_user_setting);

        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        logoutText = (TextView) findViewById(R.id.id_setting_logout);
        aboutLayout = (RelativeLayout) findViewById(R.id.id_setting_about);
        checkVersionLayout = (RelativeLayout) findViewById(R.id.id_setting_check_version);
        logoutText.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        checkVersionLayout.setOnClickListener(this);

        // Hides the logout entry for logged-out users; the other items stay visible either way.
        if (!UserSettings.getInstance().getLoginState()){
            logoutText.setVisibility(View.GONE);
        }
    }

    /**
     * show loading image
     */
    final void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        // The cast assumes the loading image holds an AnimationDrawable; the saved reference lets
        // hideLoading stop that same animation.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    /**
     * hide loading image
     */
    final void hideLoading() {
        // Null before the first showLoading, in which case only visibility changes.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
    }


    /**
     * 更新
     */
    private void checkVersion2() {
        VersionRequest.getInstance().checkVersion(new VersionCheckCallback(this));
    }

    /**
     * 退出登录
     */
    final void logout() {
        AccountRequest.getInstance().logoutRequest(new LogoutCallback(this));
    }

    final void showNewVersionDialog() {
        String info = getResources().getString(R.string.new_version);
        // The message comes from the new_version string resource; the response to the user's
        // choice is handled by NewVersionDialogListener.
        DialogUtils.showMessageDialog(this, info,new NewVersionDialogListener(this));
    }

    final void deleteOldApk(){
        String fileName = "biguo.apk";
        String dirPath = FileUtils.getDirPath();
        // Plain concatenation means FileUtils.getDirPath must end with a separator for this to
        // name the file inside that folder. A missing file is skipped, and the result of delete is
        // not checked.
        File file = new File(dirPath + fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onUpdateConfirmed(boolean isForce) {
        // Both forced and non-forced updates show the same toast and start UpdateService.
        if (isForce) {
            // The forced branch differs only in adding FLAG_ACTIVITY_NEW_TASK to the service
            // intent.
            ToastUtils.showToast(getResources().getString(R.string.start_download));
            Intent intent = new Intent(this, UpdateService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.start_download));
            startService(new Intent(this, UpdateService.class));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back_image:
                finish();
                break;
            case R.id.id_setting_check_version:
                // The overlay goes up before the request; hideLoading is the matching call.
                showLoading();
                checkVersion2();
                break;
            case R.id.id_setting_logout:
                // Nothing is sent until the user confirms in the dialog.
                DialogUtils.showMessageDialog(this, getResources().getString(R.string.logout_text), new LogoutDialogListener(this));
                break;
            case R.id.id_setting_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        initViews();
    }


}
