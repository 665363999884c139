/*
 * Writes each message at info level under the given tag while enabled is set.
 */
package com.welvirex.bigoedu.util;

import android.util.Log;

/**
 * Debug output to the Android log. Unlike {@link LogUtil}, nothing is sent to listeners.
 */
public class LogUtil2 {
    private static boolean enabled = true;

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
