/*
 * Screen with no layout. On creation it cancels the notification with id 0, calls
 * DensityUtils.installApk and then finishes at once, so it serves only as an entry point for that
 * call.
 */
package com.welvirex.bigoedu.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.util.DensityUtils;

/**
 * 安装APK
 *
 */
public class InstallAPKActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
        DensityUtils.installApk();
        finish();
    }

}
