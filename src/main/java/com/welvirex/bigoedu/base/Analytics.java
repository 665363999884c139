/*
 * Each event method writes one fixed event name at debug level. The tag is the class's simple
 * name, so the events can be found in logcat under "Analytics".
 */
package com.welvirex.bigoedu.base;

import android.util.Log;

/**
 * Usage events of the app. The analytics service is not part of this build (its SDK is a
 * stand-in, see com.d.a.b), so each event is only written to the log.
 */
public class Analytics {

    private static final String TAG = Analytics.class.getSimpleName();

    public void onSplashStart() {
        Log.d(TAG, "splash_start");
    }
}
