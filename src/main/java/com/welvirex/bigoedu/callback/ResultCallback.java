/*
 * Single hook a listener implements to receive an outcome as a string.
 */
package com.welvirex.bigoedu.callback;

public interface ResultCallback {
    void onResult(String result);
}
