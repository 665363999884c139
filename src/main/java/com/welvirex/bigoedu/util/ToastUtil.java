/*
 * Shows short toasts from anywhere through the application context, turning string resources into
 * text first; every show method ends in show(String).
 */
package com.welvirex.bigoedu.util;

import android.widget.Toast;

import com.welvirex.bigoedu.base.MyApplication;

/**
 * One toast is reused for every message, so a new message replaces the one on screen.
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(int resId) {
        show(MyApplication.getContext().getString(resId));
    }

    public static void show(String text) {
        if (toast == null) {
            // Made once with the application context, so it holds no activity; later calls only
            // change the text.
            toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }
}
