/*
 * Requests one runtime permission at a time, using the request code as an index into PERMISSIONS
 * and into the R.array.permissions strings, so both must list entries in the same order. If the
 * permission is already held, the callback fires at once. Otherwise a rationale dialog is shown
 * first, or the system request is made directly, and the system reports the outcome to the
 * activity under the same request code.
 */
package com.welvirex.bigoedx.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.welvirex.bigoedu.R;

public class PermissionUtils {
    /**
     * Position is the request code: 0 asks for RECORD_AUDIO, 4 for CAMERA and 8 for
     * WRITE_EXTERNAL_STORAGE.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String TAG = PermissionUtils.class.getSimpleName();

    // request Permission
    public static void requestPermission(final Activity activity, final int requestCode, PermissionCallback callback) {
        if (activity == null) {
            return;
        }

        // Codes outside 0 to 8 are ignored, and no callback fires.
        if (requestCode < 0 || requestCode >= PERMISSIONS.length) {
            return;
        }

        String permission = PERMISSIONS[requestCode];

        int res;
        try {
            res = ActivityCompat.checkSelfPermission(activity, permission);
        } catch (RuntimeException e) {
            return;
        }

        if (res != PackageManager.PERMISSION_GRANTED) {
            boolean showReqPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (showReqPermissionRationale) {
                showRationale(activity, requestCode, permission);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        } else {
            // onGranted is called only on this path; grants obtained later through the dialog or
            // the system request do not reach callback.
            callback.onGranted(requestCode);
        }
    }

    private static void showRationale(Activity activity, int requestCode, String permission) {
        // Indexing with requestCode requires the resource array to have at least as many entries
        // as PERMISSIONS.
        String permissionName = activity.getResources().getStringArray(R.array.permissions)[requestCode];
        String title = "Rationale";
        title += ": " + permissionName;
        showDialog(activity, title, new RationaleClickListener(activity, permission, requestCode));
    }

    private static void showDialog(Activity activity, String text, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Cancel has no listener, so it only closes the dialog and leaves the permission
        // unrequested.
        dialog.setMessage(text).setPositiveButton(R.string.common_confirm, clickListener).setNegativeButton(R.string.common_cancel, null);
        dialog.create().show();
    }

    public interface PermissionCallback {
        void onGranted(int requestCode);
    }
}
