/*
 * Sends app logging to Log.i through one static switch, enabled, which is on by default.
 */
package com.welvirex.bigoedx.util;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;

    public static void log(String tag, String msg) {
        if(enabled) {
            Log.i(tag, msg);
        }
    }
}
