/*
 * Makes an activity's content draw under the status bar and turns the status bar icons dark, on
 * Android 6.0 and later only.
 */
package com.welvirex.bigoedu.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class ActivityUtil {

    /**
     * 设置状态栏为黑色字体图标（android 6.0以上），须在 setContentView 之前调用
     */
    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
