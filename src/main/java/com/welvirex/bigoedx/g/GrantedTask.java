/*
 * Runs onAllGranted on the callback's looper once a grant leaves no permissions pending.
 */
package com.welvirex.bigoedx.g;

class GrantedTask implements Runnable {
    final PermissionCallback callback;

    GrantedTask(PermissionCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.onAllGranted();
    }
}
