package com.welvirex.bigoedx.g;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles the results of checking or requesting permissions to use.
 */
public abstract class PermissionCallback {

    private static final String TAG = PermissionCallback.class.getSimpleName();

    private final Set<String> pending = new HashSet<>(1);
    /**
     * All user-facing results are posted to the main thread.
     */
    private Looper looper = Looper.getMainLooper();

    /**
     * Called once all pending permissions have been granted or handled.
     */
    public abstract void onAllGranted();

    /**
     * Called when a permission is denied.
     *
     * @param permission The name of the permission that was denied.
     */
    public abstract void onDenied(String permission);

    /**
     * @param permissions The permissions to track for response.
     */
    protected final synchronized void addPending(String[] permissions) {
        Collections.addAll(pending, permissions);
    }

    /**
     * Called by the {@link PermissionManager} once a result has been supplied.
     *
     * @param permission The name of the permission that had its code change.
     * @param result The permission's result code.
     * @return true if this callback has finished and can be dropped.
     */
    protected final synchronized boolean onResultCode(String permission, int result) {
        // Any code other than PERMISSION_GRANTED is treated as a denial.
        return result == PackageManager.PERMISSION_GRANTED
                ? onPermissionState(permission, PermissionState.GRANTED)
                : onPermissionState(permission, PermissionState.DENIED);
    }

    /**
     * @param permission The name of the permission that is being processed.
     * @param permissionState What is the state of the current permission.
     * @return true if this callback has finished and can be dropped.
     */
    protected final synchronized boolean onPermissionState(String permission, PermissionState permissionState) {
        // Removed first so the last outstanding permission leaves the set empty for the checks
        // below.
        boolean wasPending = pending.remove(permission);

        if (permissionState == PermissionState.GRANTED) {
            // A grant while others are still pending returns false, so the callback stays
            // registered.
            if (pending.isEmpty()) {
                new Handler(looper).post(new GrantedTask(this));

                return true;
            }
        } else if (permissionState == PermissionState.DENIED && wasPending) {
            // A single denial of a permission this callback asked for finishes it; the manager
            // drops it when this returns true.
            new Handler(looper).post(new DeniedTask(this, permission));
            return true;
        } else if (permissionState == PermissionState.NOT_FOUND) {
            // By default a missing permission counts as handled; if it was the last one pending,
            // the result is onAllGranted.
            if (!onNotFound(permission)) {
                new Handler(looper).post(new NotFoundTask(this, permission));
                return true;
            } else if (pending.isEmpty()) {
                new Handler(looper).post(new AllNotFoundTask(this));
                return true;
            }
        }

        // Not finished: the callback stays registered for further results.
        return false;
    }

    /**
     * Called when a permission could not be found. By default, this method logs the permission
     * and treats it as handled; returning false routes it to {@link #onDenied(String)}.
     *
     * @param permission The name of the permission that could not be located.
     * @return whether this event has been handled.
     */
    public synchronized boolean onNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);

        return true;
    }
}
