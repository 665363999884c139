/*
 * Posted to a Handler, it calls onAllGranted once the last pending permission was a not-found one
 * that was marked handled.
 */
package com.welvirex.bigoedx.g;

class AllNotFoundTask implements Runnable {
    final PermissionCallback callback;

    AllNotFoundTask(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAllGranted();
    }
}
