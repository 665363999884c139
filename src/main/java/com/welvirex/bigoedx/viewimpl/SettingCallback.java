/*
 * Confirm handler for a settings dialog. If requestStorage returns true, it toasts the
 * start-download text and starts UpdateService; when it returns false, nothing more happens here,
 * and cancelling does nothing at all.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.listener.DialogCallback;
import com.welvirex.bigoedx.service.UpdateService;
import com.welvirex.bigoedx.util.ToastUtils;

class SettingCallback implements DialogCallback {

    final SettingActivity activity;

    SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        if (activity.requestStorage()) {
            ToastUtils.showToast(activity.getResources().getString(R.string.start_download));
            activity.startService(new Intent(activity, UpdateService.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
