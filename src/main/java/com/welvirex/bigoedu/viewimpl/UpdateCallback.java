package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.service.UpdateService;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * Starts the update download when the activity holds download permission; without it the activity
 * asks for the permission, and its onDownloadPermission starts the download once it is granted.
 */
class UpdateCallback implements LoadCallback {
    private final SettingActivity activity;

    UpdateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        if (activity.hasDownloadPermission()) {
            ToastUtil.show(activity.getResources().getString(R.string
                .start_download));
            Intent intent = new Intent(activity,
                UpdateService.class);
            // NEW_TASK is an activity flag; it has no effect when starting a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startService(intent);
        }
    }

    @Override
    public void onLoadFinish() {

    }
}
