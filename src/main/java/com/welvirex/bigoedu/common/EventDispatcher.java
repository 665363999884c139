/*
 * Keeps a static, app-wide list of ProgressCallback listeners. addListener allows duplicates, and
 * removeListener drops one occurrence. If a callback throws, the exception is printed and the
 * remaining listeners in that pass get no call.
 */
package com.welvirex.bigoedu.common;

import java.util.ArrayList;
import java.util.List;

import com.welvirex.bigoedu.callback.ProgressCallback;

/**
 * notifyFinish calls onTick on every listener.
 */
public class EventDispatcher {

    private static List<ProgressCallback> listeners = new ArrayList<>();

    public static void notifyFinish() {
        try {
            for (ProgressCallback callback : listeners) {
                if (callback != null) {
                    callback.onTick();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static void addListener(ProgressCallback callback) {
        listeners.add(callback);
    }

    public static void removeListener(ProgressCallback callback) {
        listeners.remove(callback);
    }
}
