package com.welvirex.bigoedx.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.util.CommonUtils;

public class InstallAPKActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NotificationManager notificationManager = (NotificationManager) MyApplication
                .getInstance().getSystemService(
                        Context.NOTIFICATION_SERVICE);
        // Clears the notification with id 0 before installing, then the activity closes without
        // ever showing a layout.
        notificationManager.cancel(0);

        CommonUtils.installApk();

        finish();

    }

}
