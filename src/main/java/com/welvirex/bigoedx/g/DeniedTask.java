/*
 * Posted to the callback's Handler so onDenied runs on that callback's looper, which is the main
 * looper by default, with the denied permission name.
 */
package com.welvirex.bigoedx.g;

class DeniedTask implements Runnable {
    final PermissionCallback callback;
    final String permission;

    DeniedTask(PermissionCallback callback, String permission) {
        this.callback = callback;
        this.permission = permission;
    }
    @Override
    public void run() {
        callback.onDenied(permission);
    }
}
