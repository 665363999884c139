/*
 * Holds the listeners in one static list for the whole app. Null entries are skipped, duplicates
 * get the message once per entry, and an exception from one callback is printed and ends that
 * pass.
 */
package com.welvirex.bigoedu.common;

import java.util.ArrayList;
import java.util.List;

import com.welvirex.bigoedu.callback.ResultCallback;

/**
 * Broadcasts a string to every added listener.
 */
public class MessageDispatcher {

    private static List<ResultCallback> listeners = new ArrayList<>();

    public static void addListener(ResultCallback callback) {
        listeners.add(callback);
    }

    public static void removeListener(ResultCallback callback) {
        listeners.remove(callback);
    }

    public static void notifyMessage(String message) {
        try {
            for (ResultCallback callback : listeners) {
                if (callback != null) {
                    callback.onResult(message);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
