/*
 * Listener pair that brackets a load with a start hook and a finish hook.
 */
package com.welvirex.bigoedu.callback;

public interface LoadCallback {
    /**
     * 开始加载
     */
    void onLoadStart();
    /**
     * 加载完成
     */
    void onLoadFinish();
}
