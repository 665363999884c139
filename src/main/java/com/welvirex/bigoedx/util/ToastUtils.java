/*
 * Reuses one shared Toast, created lazily on the application context, so each new message replaces
 * the text on screen. setText runs even right after creation, so both branches end with the
 * requested text.
 */
package com.welvirex.bigoedx.util;

import android.widget.Toast;

import com.welvirex.bigoedx.base.MyApplication;

public class ToastUtils {
    private static Toast toast;

    public static void showToastRes(int resId) {
        if(toast == null) {
            toast = Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(resId), Toast.LENGTH_SHORT);
        }
        toast.setText(MyApplication.getAppContext().getString(resId));
        toast.show();
    }

    public static void showToast(String toastStr) {
        if(toast == null) {
            toast = Toast.makeText(MyApplication.getAppContext(), toastStr, Toast.LENGTH_SHORT);
        }
        toast.setText(toastStr);
        toast.show();
    }
}
