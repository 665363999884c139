package com.welvirex.bigoedx.g;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Manages requesting permissions to run.
 */
public class PermissionManager {

    private final static String TAG = PermissionManager.class.getSimpleName();

    private static PermissionManager instance = null;
    /**
     * Permissions already asked of the system and awaiting onResult; a permission in this set is
     * not requested again until its result arrives.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);

    /**
     * Names read from Manifest.permission; any other name is reported as NOT_FOUND.
     */
    private final Set<String> systemPermissions = new HashSet<>(1);
    /**
     * Callbacks are held weakly so their owners can be collected; cleared references are pruned in
     * removeCallback and onResult.
     */
    private final List<WeakReference<PermissionCallback>> callbacks = new ArrayList<>(1);

    private PermissionManager() {
        loadSystemPermissions();
    }

    /**
     * Gets the shared instance of this class.
     *
     * @return Singleton for this class.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }

        return instance;
    }

    /**
     * Removes the given callback and any cleared references from the internal list.
     *
     * @param permissionCallback The callback to remove.
     */
    private synchronized void removeCallback(PermissionCallback permissionCallback) {
        Iterator<WeakReference<PermissionCallback>> it = callbacks.iterator();

        while (it.hasNext()) {
            WeakReference<PermissionCallback> pendingCallback = it.next();
            PermissionCallback pc = pendingCallback.get();

            // Also drops references whose callback has already been collected.
            if (pc == permissionCallback || pc == null) {
                it.remove();
            }
        }
    }

    /**
     * Adds the callback to the pool of pending callbacks.
     *
     * @param permissions The permissions being requested
     * @param permissionCallback The callback implementation
     */
    private synchronized void addCallback(String[] permissions, PermissionCallback permissionCallback) {
        if (permissionCallback != null) {
            // pending must be filled before any state is reported. Otherwise the first GRANTED
            // would find it empty and fire onAllGranted early.
            permissionCallback.addPending(permissions);

            callbacks.add(new WeakReference<PermissionCallback>(permissionCallback));
        }
    }

    /**
     * Fetches the system permissions available by reflection on {@link Manifest.permission}.
     */
    private synchronized void loadSystemPermissions() {
        for (Field field : Manifest.permission.class.getFields()) {
            String permissionName = null;

            try {
                // The argument is ignored for static fields such as these constants.
                permissionName = (String) field.get("");
            } catch (IllegalAccessException exception) {
                Log.e(TAG, "Could not access field", exception);
            }

            systemPermissions.add(permissionName);
        }
    }

    /**
     * Called prior to API 23.
     *
     * @param activity The Activity context
     * @param permissions The permissions being requested
     * @param permissionCallback An implementation receiving the result
     */
    private void checkPreMarshmallow(Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        // Below API 23 permissions are fixed at install, so each one is only checked and reported,
        // with no system prompt.
        for (String permission : permissions) {
            if (permissionCallback != null) {
                if (!systemPermissions.contains(permission)) {
                    permissionCallback.onPermissionState(permission, PermissionState.NOT_FOUND);
                } else if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onPermissionState(permission, PermissionState.DENIED);
                } else {
                    permissionCallback.onPermissionState(permission, PermissionState.GRANTED);
                }
            }
        }
    }

    /**
     * API 23+, runtime permissions.
     *
     * @param activity The Activity context
     * @param permissions The permissions being requested
     * @param permissionCallback An implementation receiving the result
     * @return The list of permissions that the user has not said yes to.
     */
    private List<String> collectDenied(Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        List<String> deniedPermissions = new ArrayList<>(permissions.length);

        for (String permission : permissions) {
            if (!systemPermissions.contains(permission)) {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionState(permission, PermissionState.NOT_FOUND);
                }
            } else if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Already requested and still waiting: not asked again. This callback still gets
                // the result, because onResult reports to every registered callback.
                if (!pendingPermissions.contains(permission)) {
                    deniedPermissions.add(permission);
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionState(permission, PermissionState.GRANTED);
                }
            }
        }

        return deniedPermissions;
    }

    /**
     * @param activity The Activity context
     * @param permissions The permissions being requested
     * @param permissionCallback An implementation receiving the result
     */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        if (activity != null) {
            addCallback(permissions, permissionCallback);

            if (Build.VERSION.SDK_INT < 23) {
                checkPreMarshmallow(activity, permissions, permissionCallback);
            } else {
                List<String> deniedPermissions = collectDenied(activity, permissions, permissionCallback);

                // Every permission was settled synchronously, so nothing will come back through
                // onResult for this callback.
                if (deniedPermissions.isEmpty() && Collections.disjoint(pendingPermissions, Arrays.asList(permissions))) {
                    removeCallback(permissionCallback);
                } else {
                    // The Activity's permission result must be forwarded to onResult, or pending
                    // callbacks and permissions are never cleared.
                    final int PERMISSION_REQUEST = 1;

                    String[] pendingRequest = deniedPermissions.toArray(new String[deniedPermissions.size()]);
                    // Marked pending before the request so overlapping calls do not ask for the
                    // same permission twice.
                    pendingPermissions.addAll(deniedPermissions);
                    ActivityCompat.requestPermissions(activity, pendingRequest, PERMISSION_REQUEST);
                }
            }
        }
    }

    /**
     * Delivers the results of a runtime permission request to the pending callbacks.
     *
     * @param permissions The permissions that were requested.
     * @param results The results from running the permissions through the system.
     */
    public synchronized void onResult(String[] permissions, int[] results) {
        // Only indexes present in both arrays are used. If either array is empty, no callback is
        // notified and pendingPermissions is cleared so the permissions can be asked again.
        int max = permissions.length;

        if (results.length < max) {
            max = results.length;
        }

        Iterator<WeakReference<PermissionCallback>> it = callbacks.iterator();

        while (it.hasNext()) {
            WeakReference<PermissionCallback> pendingCallback = it.next();
            PermissionCallback pc = pendingCallback.get();

            for (int i = 0; i < max; i++) {
                // Every live callback sees every result, including permissions it did not request.
                // It is removed at the first result that finishes it, or when its referent has
                // been collected, and then gets no later entries from this batch.
                if (pc == null || pc.onResultCode(permissions[i], results[i])) {
                    it.remove();
                    break;
                }
            }
        }

        for (int i = 0; i < max; i++) {
            // Clearing these afterwards lets a later requestPermissions ask for them again.
            pendingPermissions.remove(permissions[i]);
        }

        if (max == 0) {
            pendingPermissions.clear();
        }
    }
}
