/*
 * Listener pair told when a timer starts and when it stops.
 */
package com.welvirex.bigoedu.callback;

public interface TimerCallback {
    /**
     * 计时器开始时回调
     */
    void onTimerStart();

    /**
     * 计时器结束时回调
     */
    void onTimerStop();
}
