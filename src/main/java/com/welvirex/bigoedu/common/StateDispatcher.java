/*
 * Broadcasts timer start and stop to a static, app-wide list of TimerCallback listeners. Null
 * entries are skipped, and if a callback throws, the exception is printed and the rest of that
 * pass is skipped. Duplicates are allowed, and removeListener removes only one occurrence.
 */
package com.welvirex.bigoedu.common;

import java.util.ArrayList;
import java.util.List;

import com.welvirex.bigoedu.callback.TimerCallback;

public class StateDispatcher {

    private static List<TimerCallback> listeners = new ArrayList<>();

    public static void notifyStart() {
        try {
            for (TimerCallback callback : listeners) {
                if (callback != null) {
                    callback.onTimerStart();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    public static void addListener(TimerCallback callback) {
        listeners.add(callback);
    }

    public static void notifyStop() {
        try {
            for (TimerCallback callback : listeners) {
                if (callback != null) {
                    callback.onTimerStop();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void removeListener(TimerCallback callback) {
        listeners.remove(callback);
    }

}
