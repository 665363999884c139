/*
 * Stand-in for the analytics SDK class com.d.a.b (a shrunk name of umeng analytics' agent; not
 * served). No analytics are collected or sent: every call does nothing.
 */
package com.d.a;

import android.content.Context;

public class b {

    public static void enableEncrypt(boolean enable) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
