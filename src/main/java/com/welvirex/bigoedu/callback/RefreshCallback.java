/*
 * Single no-argument hook a listener implements to be asked to refresh.
 */
package com.welvirex.bigoedu.callback;

public interface RefreshCallback {
    void onRefresh();
}
