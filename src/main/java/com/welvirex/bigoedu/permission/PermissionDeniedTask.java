/*
 * Runnable posted on the main looper when a still-pending permission is denied; it passes that
 * name to onPermissionFailed.
 */
package com.welvirex.bigoedu.permission;

/**
 * 通知权限被拒绝
 */
class PermissionDeniedTask implements Runnable {
    final PermissionCallback callback;
    final String permission;


    /**
     * 通知权限已被拒绝
     * @param callback 回调
     * @param permission 被拒绝的权限
     */
    PermissionDeniedTask(PermissionCallback callback, String permission) {
        this.callback = callback;
        this.permission = permission;
    }

    @Override
    public void run() {
        callback.onPermissionFailed(permission);
    }
}
