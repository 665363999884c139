/*
 * Declares three no-argument hooks, onPlay, onPause and onRelease, none returning a value.
 */
package com.welvirex.bigoedx.f;

public interface LoadingDisplay {
    void onPlay();

    void onPause();

    void onRelease();

}
