package com.welvirex.bigoedu.callback;

/**
 * Playback state hooks: play, pause and stop. Each hook does nothing unless the listener
 * overrides it. The pause and stop hooks are not named onPause and onStop, so an Activity or
 * Fragment listener does not mix them up with its own lifecycle methods.
 */
public interface PlayerCallback {

    default void onPlay() {
    }

    default void onPlayerPause() {
    }

    default void onPlayerStop() {
    }

}
