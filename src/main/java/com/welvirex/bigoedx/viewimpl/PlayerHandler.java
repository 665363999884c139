/*
 * Runs the playback clock of a VideoPlayerView on the thread whose Looper it was created on.
 * Message 0 samples the shared player's position, enforces the trial limit, updates both seek bars
 * and time labels, and queues itself again after one second. Message 1 writes the final duration
 * into both labels after completion.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedx.util.CommonUtils;

class PlayerHandler extends Handler {
    final VideoPlayerView owner;
    PlayerHandler(VideoPlayerView view){
        owner = view;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A tick that arrives after release finds no player and does not reschedule
                // itself, which ends the loop.
                if (VideoPlayerView.player != null) {
                    owner.currentPosition = VideoPlayerView.player.getCurrentPosition();
                    // Positions are in milliseconds, so the trial limit is 300000 ms. Reaching it
                    // cancels further ticks and sets trialEnded, and resume checks that flag
                    // before starting playback again.
                    if (owner.tryUser && owner.currentPosition >= 300000) {
                        //试看超过5分钟时暂停播放
                        owner.progressHandler.removeMessages(0);
                        VideoPlayerView.player.pause();
                        owner.trialEnded = true;
                        owner.listener.onTrialEnd();
                    } else {
                        owner.seekBar.setProgress(owner.currentPosition);
                        owner.fullSeekBar.setProgress(owner.currentPosition);
                        owner.currentTimeView.setText(CommonUtils.formatDuration(owner.currentPosition));
                        owner.totalTimeView.setText(CommonUtils.formatDuration(owner.currentPosition));
                        // Removing any pending tick before queuing the next keeps at most one tick
                        // pending, even when resume or a seek has already queued one.
                        owner.progressHandler.removeMessages(0);
                        owner.progressHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                break;
            case 1:
                owner.currentTimeView.setText(CommonUtils.formatDuration(owner.duration));
                owner.totalTimeView.setText(CommonUtils.formatDuration(owner.duration));
                break;
        }
    }
}
