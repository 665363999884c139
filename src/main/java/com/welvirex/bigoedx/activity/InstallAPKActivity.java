/*
 * Screen-less trampoline activity: in one onCreate it cancels notification id 0, calls
 * DensityUtils.installApk() and then finishes. It sets no layout.
 */
package com.welvirex.bigoedx.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.util.DensityUtils;

public class InstallAPKActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager = (NotificationManager) MyApplication
                .getInstance().getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // Id 0 must match the id the notification was posted with, or it stays visible.
        notificationManager.cancel(0);

        DensityUtils.installApk();

        finish();

    }

}
