/*
 * Lets the player view push each state change to whatever owns the playback controls, one method
 * per change the controls must show; times are in milliseconds.
 */
package com.welvirex.bigoedu.callback;

/**
 * Events of the video player view (VideoPlayerView) for whoever drives the player controls.
 */
public interface MediaPlayerListener {

    void onPlay();

    void onPause();

    void onBufferingStart();

    void onBufferingEnd();

    void onComplete();

    void onError();

    /**
     * @param time 视频总时长（毫秒）
     */
    void setMaxTime(int time);

    /**
     * A trial user has reached the end of the free part; the player is paused.
     */
    void onTrialEnded();
}
