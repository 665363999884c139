/*
 * Stand-in for com.app.common.FeatureSwitch (an outside library not served), written for this app
 * with the one member it calls: a process-wide switch the main screen turns on.
 */
package com.app.common;

public class FeatureSwitch {

    private static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        FeatureSwitch.enabled = enabled;
    }
}
