/*
 * Dialog confirm handler for showRationale: it makes the system permission request for the stored
 * permission with the same request code, so the activity receives the result under the original
 * code.
 */
package com.welvirex.bigoedx.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class RationaleClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String permissionName;
    final int requestCode;

    RationaleClickListener(Activity activity, String permissionName, int requestCode) {
        this.activity = activity;
        this.permissionName = permissionName;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
    }
}
