/*
 * Switches the status bar to dark icons, trying three routes in turn and reporting which one
 * worked. setStatusBarDarkMode first calls setMiuiDarkIcon, then setMeizuDarkIcon; both reach
 * platform-specific window fields or methods by reflection and return false on any exception. Only
 * after both fail does it fall back to the standard light-status-bar flag on API 23 and up. The
 * returned code is 1, 2 or 3 for those routes, and 0 when none applied.
 */
package com.welvirex.bigoedx.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     *
     * @param activity
     * @return\u8bbe\u7f6e\u72b6\u6001\u680f\u4e3a\u9ed1\u8272\u5b57\u4f53\u56fe\u6807
     * 1:MIUI 2:Flyme 3:android6.0
     */
    public static int setStatusBarDarkMode(Activity activity) {
        // Below API 19 nothing is tried; on API 19 to 22, a 0 result means neither reflective
        // route succeeded.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (setMiuiDarkIcon(activity.getWindow(), true)) {
                return 1;
            } else if(setMeizuDarkIcon(activity.getWindow(), true)) {
                return 2;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0\u4ee5\u4e0a\u539f\u751f\u652f\u6301
                    // setSystemUiVisibility replaces all earlier visibility flags;
                    // LAYOUT_FULLSCREEN lets content draw under the status bar, so layouts must
                    // leave room for it.
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    return 3;
                }
            }
        }
        return 0;
    }

    /**
     * \u9b45\u65cfFlyme \u7cfb\u7edf
     * \u8bbe\u7f6e\u72b6\u6001\u680f\u56fe\u6807\u4e3a\u9ed1\u8272
     * @param window
     * @param dark
     * @return boolean \u6210\u529f\u6267\u884c\u8fd4\u56detrue
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads the static constant holding the flag bit, while the next line
                // reads the window's current flag word from its layout params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Only this bit is set or cleared, and the other flags are kept, e.g. value
                    // 0b0100 with bit 0b0001 becomes 0b0101 when dark and returns to 0b0100 when
                    // not.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Writing the params back is needed for the window to apply the changed flag.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * MIUI
     *
     * @param window
     * @param dark   \u662f\u5426\u628a\u72b6\u6001\u680f\u58f0\u8272\u6587\u5b57\u548cLOGO\u8bbe\u7f6e\u6210\u9ed1\u8272\u3002
     * @return boolean \u6210\u529f\u6267\u884c\u8fd4\u56detrue
     */
    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // A missing class, field or method throws here and leaves result false, which lets
                // setStatusBarDarkMode try the next route.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is not used.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//\u72b6\u6001\u680f\u58f0\u53d8\u6210\u9ed1\u8272
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//\u6e05\u9664\u9ed1\u8272\u72b6\u6001\u503c
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
