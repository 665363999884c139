package com.welvirex.bigoedu.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.welvirex.bigoedu.R;

/**
 * Requests one runtime permission chosen by index, where requestCode is both the index into
 * PERMISSIONS and the code passed to the system. The callback runs only when the permission is
 * already granted. Otherwise the method either requests it directly, or shows a rationale dialog
 * whose confirm button requests it through PermissionRationaleListener. In both of those cases the
 * outcome arrives in the activity's permission result.
 */
public class PermissionUtil {
	public interface PermissionCallback {
		void onGranted(int requestCode);
	}

	private static final String TAG = PermissionUtil.class.getSimpleName();

	/**
	 * Position matters: the request code selects an entry here, and the rationale text is read
	 * from R.array.permissions at the same index. For example, code 4 means CAMERA.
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

	public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
		if (activity != null) {
			// A null activity or an out-of-range code does nothing and calls no callback.
			if (requestCode >= 0 && requestCode < PERMISSIONS.length) {
				String permission = PERMISSIONS[requestCode];
				int permissionCheck = PackageManager.PERMISSION_DENIED;
				try {
					// a failing check silently ends the request
					permissionCheck = ActivityCompat.checkSelfPermission(activity, permission);
				} catch (RuntimeException ignore) {
					return;
				}
				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					// 此处用于请求历史授权情况：用户拒绝授权
					if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
						showRationale(activity, requestCode, permission);
					} else {
						ActivityCompat.requestPermissions(
								activity,
								new String[]{permission},
								requestCode);
					}
				} else {
					// The callback must be non-null on this path.
					callback.onGranted(requestCode);
				}
			}
		}
	}

	private static void showRationale(Activity activity, int requestCode, String permission) {
		// The rationale text is prefixed with "Rationale: ".
		String msg = "Rationale: " + activity.getResources().getStringArray(R.array.permissions)[requestCode];
		showRationaleDialog(activity, msg, new PermissionRationaleListener(activity, permission, requestCode));
	}

	private static void showRationaleDialog(Activity context, String msg, DialogInterface.OnClickListener onPosbtnClickListener) {
		android.support.v7.app.AlertDialog.Builder aBuilder = new android.support.v7.app.AlertDialog.Builder(context);
		aBuilder.setMessage(msg);
		aBuilder.setPositiveButton(R.string.common_confirm, onPosbtnClickListener);
		// Cancel closes the dialog without sending a request or calling the callback.
		aBuilder.setNegativeButton(R.string.common_cancel, null);
		aBuilder.create().show();
	}

}
