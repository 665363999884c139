package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.common.MessageDispatcher;

/**
 * Sends log text through MessageDispatcher.notifyMessage.
 */
public class LogUtil {

    public static void log(String message) {
        MessageDispatcher.notifyMessage(message);
    }
}
