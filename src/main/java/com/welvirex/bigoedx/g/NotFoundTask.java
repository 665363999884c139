package com.welvirex.bigoedx.g;

/**
 * Reports an unknown permission through onDenied when onNotFound returns false, running on the
 * callback's looper.
 */
class NotFoundTask implements Runnable {
    final PermissionCallback callback;
    final String permission;

    NotFoundTask(PermissionCallback callback, String permission) {
        this.callback = callback;
        this.permission = permission;
    }
    @Override
    public void run() {
        callback.onDenied(permission);
    }
}
