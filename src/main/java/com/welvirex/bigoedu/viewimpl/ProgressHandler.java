/*
 * Runs the progress tick for a VideoPlayerView on the thread that created it. Message 0 reads the
 * shared static player's position, updates both seek bars and elapsed labels, and posts itself
 * again one second later. Message 1 shows the full duration as elapsed.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedu.util.DensityUtils;

class ProgressHandler extends Handler {
    final VideoPlayerView owner;

    ProgressHandler(VideoPlayerView videoPlayerView) {
        super();
        owner = videoPlayerView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0: // 定时通告播放进度
                // With no player the tick stops and is not posted again.
                if (VideoPlayerView.player == null) break;

                owner.position = VideoPlayerView.player.getCurrentPosition();
                // For trial users, reaching 300000 (MediaPlayer positions are in milliseconds)
                // ends the tick and pauses playback. It also sets trialEnded, which makes play()
                // refuse to start.
                if (owner.tryUser && owner.position >= 300000) {
                    // 试听提示
                    owner.progressHandler.removeMessages(0);
                    VideoPlayerView.player.pause();
                    owner.trialEnded = true;
                    owner.playerListener.onTrialEnded();
                    return;
                } else {
                    owner.seekBar.setProgress(owner.position);
                    owner.fullSeekBar.setProgress(owner.position);
                    owner.elapsedText.setText(DensityUtils.formatTime((long) owner.position));
                    owner.fullElapsedText.setText(DensityUtils.formatTime((long) owner.position));
                    // Clearing pending ticks before posting again keeps duplicates from play() or
                    // onStopTrackingTouch from stacking up.
                    owner.progressHandler.removeMessages(0);
                    owner.progressHandler.sendEmptyMessageDelayed(0, 1000L);
                    break;
                }

            case 1: // 通告播放结束
                owner.elapsedText.setText(DensityUtils.formatTime((long) owner.duration));
                owner.fullElapsedText.setText(DensityUtils.formatTime((long) owner.duration));
                break;

            default:
                break;
        }
    }
}
