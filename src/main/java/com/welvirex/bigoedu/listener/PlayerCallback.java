/*
 * Adapts MediaPlayerListener to the presenter's own event names through default methods, so
 * implementers write only the handlers below. Buffering start maps to onBuffering, and buffering
 * end maps to onPrepared. An error and the end of a trial both map to onStop. setMaxTime passes
 * the duration to onSeek.
 */
package com.welvirex.bigoedu.listener;

import com.welvirex.bigoedu.callback.MediaPlayerListener;

/**
 * Player events as the course detail presenter handles them. It is a {@link MediaPlayerListener},
 * so it can be handed to the player view: each player event is passed on to the handler below.
 */
public interface PlayerCallback extends MediaPlayerListener {

    void onBuffering();

    void onEnd();

    void onPause();

    void onPrepared();

    void onResume();

    /**
     * @param position 视频总时长（毫秒），即播放条的最大位置
     */
    void onSeek(int position);

    void onStop();

    void onVideoReady();

    @Override
    default void onPlay() {
        onResume();
    }

    @Override
    default void onBufferingStart() {
        onBuffering();
    }

    @Override
    default void onBufferingEnd() {
        onPrepared();
    }

    @Override
    default void onComplete() {
        onEnd();
    }

    @Override
    default void onError() {
        // An error and a finished trial share onStop, so the handler cannot tell them apart.
        onStop();
    }

    @Override
    default void onTrialEnded() {
        onStop();
    }

    @Override
    default void setMaxTime(int time) {
        onSeek(time);
    }
}
