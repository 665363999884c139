/*
 * Runnable that PermissionCallback posts on the main looper when a not-found permission leaves
 * nothing pending; it reports through onAllGranted.
 */
package com.welvirex.bigoedu.permission;

/**
 * onPermissionNotFound正常运行时
 */
class AllDoneTask implements Runnable {
    final PermissionCallback callback;

    /**
     * @param callback 回调
     */
    AllDoneTask(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAllGranted();
    }
}
