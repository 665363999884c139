/*
 * Binds one permission name to the screen that asked for it, so BaseActivity can route the answer.
 * Any failure maps to false for the stored name, and the name passed to onPermissionFailed is
 * ignored, because each request asks for a single permission.
 */
package com.welvirex.bigoedu.base;

import com.welvirex.bigoedu.permission.PermissionCallback;

/**
 * Passes the answer to one permission request back to the screen that asked.
 */
final class ScreenPermissionCallback extends PermissionCallback {
    private final BaseActivity activity;
    private final String permission;

    ScreenPermissionCallback(BaseActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onAllGranted() {
        activity.onPermissionResult(permission, true);
    }

    @Override
    public void onPermissionFailed(String permission) {
        activity.onPermissionResult(this.permission, false);
    }
}
