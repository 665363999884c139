/*
 * Single no-argument hook a listener implements to be told of each tick.
 */
package com.welvirex.bigoedu.callback;

public interface ProgressCallback {
    void onTick();
}
