/*
 * Base class a caller extends to hear how its permission request ends. addPendingPermissions fills
 * a private set of names still awaiting an answer. Each handlePermissionState call removes one
 * name and may post one outcome task to the main looper, so onAllGranted and onPermissionFailed
 * run later on the main thread. A true return means an outcome was posted and the callback is
 * finished.
 */
package com.welvirex.bigoedu.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 解析处理响应和结果
 */
public abstract class PermissionCallback {

    private static final String TAG = PermissionCallback.class.getSimpleName();

    private final Set<String> pendingPermissions = new HashSet<>(1);
    private Looper mainLooper = Looper.getMainLooper();

    /**
     * 权限全部授权
     */
    public abstract void onAllGranted();

    /**
     * 权限授权失败
     * @param permission 失败的权限
     */
    public abstract void onPermissionFailed(String permission);

    /**
     * 添加待处理的权限
     * @param permissions 权限列表
     */
    protected final synchronized void addPendingPermissions(String[] permissions) {
        Collections.addAll(pendingPermissions, permissions);
    }
    /**
     * 根据授权结果处理权限状态
     */
    protected final synchronized boolean onResult(String permission, int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            return handlePermissionState(permission, PermissionState.GRANTED);
        } else {
            return handlePermissionState(permission, PermissionState.DENIED);
        }
    }

    /**
     * 处理权限授权和拒绝结果
     * @return 是否已处理完毕
     */
    protected final synchronized boolean handlePermissionState(final String permission, PermissionState state) {
        // remove reports whether the name was still pending, so a denial for a name already
        // settled or never added posts nothing and returns false.
        boolean wasPending = pendingPermissions.remove(permission);

        //全部授权后回调
        if (state == PermissionState.GRANTED) {

            // A grant only reports once the last pending name clears. For example, with CAMERA and
            // RECORD_AUDIO pending, the first grant returns false and the second posts
            // AllGrantedTask.
            if (pendingPermissions.isEmpty()) {
                new Handler(mainLooper).post(new AllGrantedTask(this));
                return true;
            }
        } else if (state == PermissionState.DENIED && wasPending) {
            //权限被拒绝
            new Handler(mainLooper).post(new PermissionDeniedTask(this, permission));
            return true;
        } else if (state == PermissionState.NOT_FOUND) {

            // The default onPermissionNotFound returns true, so an unknown name is skipped like a
            // settled one; an override that returns false turns it into a failure.
            if (!onPermissionNotFound(permission)) {
                new Handler(mainLooper).post(new NotFoundTask(this, permission));
                return true;
            }

            if (pendingPermissions.isEmpty()) {
                new Handler(mainLooper).post(new AllDoneTask(this));
                return true;
            }
        }

        return false;
    }

    /**
     * 权限未找到
     * @param permission 未找到的权限
     * @return 返回false时通知失败
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }


}
