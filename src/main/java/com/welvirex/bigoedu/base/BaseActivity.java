/*
 * Gives every screen shared loading, title and permission handling. A subclass must assign the
 * protected view fields from its layout before calling the matching show or hide method, because
 * those methods use the fields directly. For permissions, the system result comes to
 * onRequestPermissionsResult and is forwarded to PermissionManager. That calls back through
 * ScreenPermissionCallback into onPermissionResult, which chooses onCameraPermission or
 * onDownloadPermission by the permission name.
 */
package com.welvirex.bigoedu.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.manager.ActivityStack;
import com.welvirex.bigoedu.permission.PermissionManager;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * Base of the app's screens. It holds the title bar and loading views that a screen looks up in
 * its own layout, shows and hides the loading views, and asks for the camera permission.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    // 标题栏：各界面按自己的名称使用其中一个返回按钮和一个标题
    protected ImageView backButton;
    protected ImageView backImage;
    protected ImageView titleBack;
    protected ImageView titleBackImage;
    protected ImageView commonBackButton;
    protected ImageView commonBackImage;
    protected TextView titleText;
    protected TextView titleCenterText;
    protected TextView commonTitleText;

    // 加载中视图：loadImageLayout 由 showLoadingDialog 使用，loadingLayout 由
    // showLoadingView/showProgressDialog 使用，commonLoadingLayout 由 showCommonLoading 使用
    protected View loadImageLayout;
    protected View loadingLayout;
    protected View commonLoadingLayout;
    /**
     * Used by both showLoadingDialog and showLoadingView, so those two pairs animate the same
     * view, and hiding either one stops it for both.
     */
    protected LoadingView loadingView;
    protected LoadingView commonLoadingView;

    /**
     * Held here because PermissionManager keeps only a weak reference to it.
     */
    private ScreenPermissionCallback permissionCallback;

    @Override
    public void onClick(View v) {
    }

    protected void showLoadingDialog() {
        loadImageLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    protected void hideLoadingDialog() {
        // Each hide method hides only its own layout: hideLoadingView leaves loadImageLayout
        // visible and the other way round, so a show and its hide must be paired on the same
        // layout.
        loadingView.stop();
        loadImageLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    protected void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.start();
    }

    protected void hideLoadingView() {
        loadingView.stop();
        loadingLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Same as showLoadingView, so it uses loadingLayout, not loadImageLayout.
     */
    protected void showProgressDialog() {
        showLoadingView();
    }

    protected void hideProgressDialog() {
        hideLoadingView();
    }

    protected void showCommonLoading() {
        commonLoadingLayout.setVisibility(View.VISIBLE);
        commonLoadingView.setVisibility(View.VISIBLE);
        commonLoadingView.start();
    }

    protected void hideCommonLoading() {
        commonLoadingView.stop();
        commonLoadingLayout.setVisibility(View.GONE);
        commonLoadingView.setVisibility(View.GONE);
    }

    /**
     * 全屏显示，须在 setContentView 之前调用
     */
    protected void initWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Called by the home screen just before the process ends.
     */
    protected void onAppExit() {
        // Delegates to ActivityStack.finishAll; ending the process itself is left to the caller.
        ActivityStack.finishAll();
    }

    protected boolean checkCameraPermission() {
        // Only checks the permission and never prompts; requestCameraPermission is the method that
        // asks.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes to {@link #onCameraPermission(boolean)}.
     */
    protected void requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * @param permission whether the camera may be used
     */
    protected void onCameraPermission(boolean permission) {
    }

    /**
     * Whether the update may be written to external storage. When it may not, the permission is
     * asked for and the answer comes to {@link #onDownloadPermission(boolean)}.
     */
    public boolean hasDownloadPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // A false return means a request is now pending, not that it was refused; the final answer
        // comes later through onDownloadPermission.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return false;
    }

    /**
     * @param isGranted whether the update may be downloaded to external storage
     */
    protected void onDownloadPermission(boolean isGranted) {
    }

    private void requestPermission(String permission) {
        // Each request overwrites this field, so the screen holds only the most recent callback.
        permissionCallback = new ScreenPermissionCallback(this, permission);
        PermissionManager.getInstance().requestPermissions(this, new String[]{permission},
                permissionCallback);
    }

    /**
     * Package-private and final: ScreenPermissionCallback calls it, and subclasses react only
     * through the two hook methods.
     */
    final void onPermissionResult(String permission, boolean granted) {
        // Any permission other than CAMERA is treated as the storage request, so a new kind of
        // permission would reach onDownloadPermission unless a branch is added here.
        if (Manifest.permission.CAMERA.equals(permission)) {
            onCameraPermission(granted);
        } else {
            onDownloadPermission(granted);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the permission names and results are passed on, not requestCode.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }
}
