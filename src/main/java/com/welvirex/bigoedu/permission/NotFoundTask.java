/*
 * Runnable posted on the main looper when onPermissionNotFound returns false; it reports the
 * missing name through onPermissionFailed, the same hook that denials use.
 */
package com.welvirex.bigoedu.permission;

/**
 * onPermissionNotFound错误
 */
class NotFoundTask implements Runnable {
    final PermissionCallback callback;
    final String permission;

    /**
     * 当错误发生时
     * @param callback 回调
     * @param permission 申请的权限
     */
    NotFoundTask(PermissionCallback callback, String permission) {
        this.callback = callback;
        this.permission = permission;
    }

    @Override
    public void run() {
        callback.onPermissionFailed(permission);
    }
}
