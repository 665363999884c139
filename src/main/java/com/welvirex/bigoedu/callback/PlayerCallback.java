package com.welvirex.bigoedu.callback;

/**
 * Playback state hooks: play, pause and stop.
 */
public interface PlayerCallback {

    void onPlay();

    void onPause();

    void onStop();

}
