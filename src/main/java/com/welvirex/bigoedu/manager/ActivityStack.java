/*
 * Process-wide static list of activities. register first drops entries that are null, finishing or
 * destroyed, so dead screens do not pile up. finishAll finishes the live ones and empties the
 * list.
 */
package com.welvirex.bigoedu.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activities registered here are finished together when the app exits (BaseActivity.onAppExit).
 */
public class ActivityStack {

    private static List<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity registered = it.next();
            if (registered == null || registered.isFinishing() || registered.isDestroyed()) {
                it.remove();
            }
        }
        // An activity registered twice appears twice. finishAll skips the second entry because the
        // first call already left it finishing.
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
