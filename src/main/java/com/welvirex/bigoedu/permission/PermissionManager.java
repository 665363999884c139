/*
 * Runs runtime permission requests for an Activity and passes the results to PermissionCallback
 * objects. requestPermissions registers the callback, settles names the app already holds or that
 * are not among the Manifest.permission constants, and asks the system only for the rest.
 * onRequestPermissionsResult then feeds each reported grant or denial to the registered callbacks,
 * removing a callback as soon as it reports being done. Callbacks are held through weak
 * references, so the manager does not keep them alive. A shared pendingPermissions set stops a
 * name that is already being asked for from being asked again.
 */
package com.welvirex.bigoedu.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 单例管理权限请求
 */
public class PermissionManager {

    private static final String TAG = PermissionManager.class.getSimpleName();

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PermissionManager instance = null;

    /**
     * Names sent to the system and not yet answered, shared by all callbacks; a name here is left
     * out of later requests until its result arrives.
     */
    private final Set<String> pendingPermissions = new HashSet<>(1);
    /**
     * Every static string from Manifest.permission, filled once in the constructor; a requested
     * name outside this set is reported as NOT_FOUND.
     */
    private final Set<String> manifestPermissions = new HashSet<>(1);
    /**
     * Cleared entries are dropped when removeCallback, or a result pass with at least one result,
     * meets them.
     */
    private final List<WeakReference<PermissionCallback>> callbacks = new ArrayList<>(1);

    private PermissionManager() {
        loadManifestPermissions();
    }
    /**
     * 获取权限管理对象
     * @return PermissionManager
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }

        return instance;
    }
    /**
     * 移除指定回调及已失效的回调
     * @param callback 回调实现::PermissionCallback
     */
    private synchronized void removeCallback(PermissionCallback callback) {
        Iterator<WeakReference<PermissionCallback>> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            WeakReference<PermissionCallback> next = iterator.next();
            // Also drops any entry whose referent has been collected, so each call tidies the
            // whole list.
            if (next.get() == callback || next.get() == null) {
                iterator.remove();
            }
        }
    }
    /**
     * 手动添加回调
     * @param permissions 请求的权限列表
     * @param callback 回调实现::PermissionCallback
     */
    private synchronized void addCallback(String[] permissions, PermissionCallback callback) {
        // A null callback is not registered; the request still goes ahead, but nobody hears its
        // outcome.
        if (callback != null) {
            callback.addPendingPermissions(permissions);
            callbacks.add(new WeakReference<>(callback));
        }
    }

    /**
     * 加载系统定义的权限
     */
    private synchronized void loadManifestPermissions() {
        // Reflects over the public fields of Manifest.permission and keeps the static ones, whose
        // values are the permission name strings.
        for (Field field : Manifest.permission.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String permission = null;
            try {
                // For a static field, Field.get ignores its argument and reads the class value.
                permission = (String) field.get("");
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Could not access field", e);
            }
            manifestPermissions.add(permission);
        }
    }

    /**
     * 在6.0以下的版本检查权限
     */
    private void checkPermissionsOnOldApi(Activity activity, String[] permissions, PermissionCallback callback) {
        // Below API level M there is no runtime prompt, so each name is settled straight from its
        // current check state and nothing is sent to the system.
        for (String permission : permissions) {
            if (callback != null) {
                if (!manifestPermissions.contains(permission)) {
                    callback.handlePermissionState(permission, PermissionState.NOT_FOUND);
                } else if (ActivityCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    callback.handlePermissionState(permission, PermissionState.DENIED);
                } else {
                    callback.handlePermissionState(permission, PermissionState.GRANTED);
                }
            }
        }
    }

    /**
     * 收集需要申请的权限
     */
    private List<String> collectDeniedPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // Gathers names that are declared, not yet granted and not already being asked for;
        // undeclared and granted names are reported to the callback on the spot.
        final List<String> deniedPermissions = new ArrayList<>(permissions.length);

        for (String permission : permissions) {
            if (!manifestPermissions.contains(permission)) {
                if (callback != null) {
                    callback.handlePermissionState(permission, PermissionState.NOT_FOUND);
                }
            } else if (ActivityCompat.checkSelfPermission(activity, permission)
            != PackageManager.PERMISSION_GRANTED){
                // A name pending from an earlier request is not asked again; this callback waits
                // for that request's result, which is offered to every registered callback.
                if (!pendingPermissions.contains(permission)) {
                    deniedPermissions.add(permission);
                }
            } else if (callback != null) {
                callback.handlePermissionState(permission, PermissionState.GRANTED);
            }
        }

        return deniedPermissions;
    }

    /**
     * 请求权限
     */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (activity != null) {
            // Registering first fills the callback's pending set with all requested names, so
            // grants handled during collection report all granted only once the last one clears.
            addCallback(permissions, callback);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                checkPermissionsOnOldApi(activity, permissions, callback);
            } else {
                List<String> deniedPermissions = collectDeniedPermissions(activity, permissions, callback);
                if (deniedPermissions.isEmpty()) {
                    // Nothing to ask for; unless some permissions are still pending, states were
                    // already delivered during collection, so the callback is dropped now.
                    if (Collections.disjoint(pendingPermissions, Arrays.asList(permissions))) {
                        removeCallback(callback);
                    }
                } else {
                    String[] array = deniedPermissions.toArray(new String[deniedPermissions.size()]);
                    // Marked pending before the system is asked, so an overlapping
                    // requestPermissions call skips these names.
                    pendingPermissions.addAll(deniedPermissions);
                    // Request code 1 is fixed, and the answers reach callbacks only when the
                    // system result is passed into onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, array, 1);
                }
            }
        }
    }

    /**
     * 处理权限请求结果
     */
    public synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Uses the shorter of the two arrays, so a length mismatch cannot index past either one.
        int size = permissions.length;
        if (grantResults.length < size) {
            size = grantResults.length;
        }

        Iterator<WeakReference<PermissionCallback>> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            PermissionCallback permissionCallback = iterator.next().get();
            // A callback stops taking results at its first true return. For example, with CAMERA
            // denied first, the denial is posted and the callback is removed before it sees the
            // next name.
            for (int i = 0; i < size; i++) {
                // A collected callback is removed at the first index; when size is 0 the loop body
                // never runs, so nothing is removed.
                if (permissionCallback == null || permissionCallback.onResult(permissions[i], grantResults[i])) {
                    iterator.remove();
                    break;
                }
            }
        }

        // Clears every reported name, whether it was granted or denied, so it can be requested
        // again later.
        for (int i = 0; i < permissions.length; i++) {
            pendingPermissions.remove(permissions[i]);
        }
        // An interrupted request reports no names, so every pending permission may be asked again.
        if (permissions.length == 0) {
            pendingPermissions.clear();
        }
    }
}
