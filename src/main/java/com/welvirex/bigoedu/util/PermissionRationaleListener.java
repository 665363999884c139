package com.welvirex.bigoedu.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * Positive-button handler for the permission rationale dialog: it asks the system again for the
 * stored permission under the stored request code, so the result reaches the activity under that
 * code.
 */
final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String permission;
    final int requestCode;

    PermissionRationaleListener(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{permission},
                requestCode);
    }
}
