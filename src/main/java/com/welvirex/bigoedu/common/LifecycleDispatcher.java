/*
 * Keeps a static list of PlayerCallback listeners and forwards three broadcasts to them. Only
 * notifyCreate catches exceptions; in notifyPause and notifyDestroy, an exception from a callback
 * reaches the caller.
 */
package com.welvirex.bigoedu.common;

import com.welvirex.bigoedu.callback.PlayerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Method names do not match callbacks: notifyCreate calls onPlay, notifyPause calls onPlayerStop,
 * notifyDestroy calls onPlayerPause.
 */
public class LifecycleDispatcher {

    /**
     * Each screen removes its callback when it is destroyed.
     */
    private static List<PlayerCallback> listeners = new ArrayList<>();

    public static void notifyCreate() {
        try {
            for (PlayerCallback callback : listeners) {
                if (callback != null) {
                    callback.onPlay();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void addListener(PlayerCallback callback) {
        listeners.add(callback);
    }

    public static void removeListener(PlayerCallback callback) {
        listeners.remove(callback);
    }

    /**
     * UserSession.logout calls this between clearing the session and clearing error data, so a
     * callback that throws here stops logout before its second clearErrorData call.
     */
    public static void notifyPause() {

        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onPlayerStop();
            }

        }

    }

    public static void notifyDestroy() {

        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onPlayerPause();
            }

        }

    }

}
