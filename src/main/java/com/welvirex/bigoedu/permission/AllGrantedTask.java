/*
 * Runnable posted on the main looper once a grant empties the callback's pending set; it calls
 * onAllGranted.
 */
package com.welvirex.bigoedu.permission;

/**
 * 通知所有权限已被授予
 */
class AllGrantedTask implements Runnable {
    final PermissionCallback callback;

    /**
     * 通知已被授权
     * @param callback 回调
     */
    AllGrantedTask(PermissionCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.onAllGranted();
    }
}
