/*
 * Plays a video URL on a SurfaceView through one MediaPlayer kept in a static field, so all
 * instances share it. surfaceCreated builds the player with this view as every listener.
 * startPlayback resets it and prepares it asynchronously. onPrepared pushes the duration to both
 * seek bars and the listener, then calls play, which starts ProgressHandler's one-second tick. A
 * regular and a full-screen seek bar and label pair are kept in step, and dragging either one
 * seeks. setMediaPlayerListener must be called before playback, because the callbacks use
 * playerListener without checks.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.callback.MediaPlayerListener;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.LogUtil2;
import com.welvirex.bigoedu.util.NetworkUtil;

/**
 * 播放view
 */
public class VideoPlayerView extends SurfaceView implements
        OnBufferingUpdateListener, OnCompletionListener,
        OnErrorListener, OnInfoListener, OnPreparedListener,
        SurfaceHolder.Callback {

    private Context context;

    private String url;
    /**
     * Shared by every instance. release() nulls it, so the next surfaceCreated builds a fresh
     * player.
     */
    static MediaPlayer player;
    private boolean seeking;// 是否正在处理拖动seekbar状态
    /**
     * Set by startPlayback and cleared in onPrepared. While it is true, play() and seeking do
     * nothing.
     */
    private boolean preparing;// 缓冲状态
    private boolean started = false;// 是否已播放过
    private final int MSG_PROGRESS = 0;
    private final int MSG_COMPLETE = 1;
    /**
     * position is written by ProgressHandler each tick. duration stays 0 until onPrepared fills it
     * in milliseconds.
     */
    int position, duration = 0;

    /**
     * Only ProgressHandler sets it. resetPlayState leaves it set, and play() refuses to start
     * while it is true.
     */
    boolean trialEnded; // 试听结束
    boolean tryUser; // 试用用户

    SeekBar seekBar, fullSeekBar;
    TextView elapsedText, fullElapsedText;

    // buffer time
    private int bufferedPosition = 0;
    // Is playing with error
    private boolean errorOccurred = false;
    // Saved playing position when surface destroyed
    private int savedPosition = 0;

    MediaPlayerListener playerListener;

    /**
     * Built during construction, so its ticks run on the constructing thread's looper.
     */
    Handler progressHandler = new ProgressHandler(this);

    // 设置播放地址
    public VideoPlayerView(Context context, String url, SeekBar seekBar, SeekBar fullSeekBar,
                           TextView elapsedText, TextView fullElapsedText) {
        super(context);
        this.context = context;
        getHolder().addCallback(this);
        this.url = url;

        this.seekBar = seekBar;
        this.elapsedText = elapsedText;

        this.fullSeekBar = fullSeekBar;
        this.fullElapsedText = fullElapsedText;

        // One listener serves both bars, so dragging either one seeks the same player and updates
        // both labels.
        ProgressSeekListener progressSeekListener = new ProgressSeekListener();
        this.fullSeekBar.setOnSeekBarChangeListener(progressSeekListener);
        this.seekBar.setOnSeekBarChangeListener(progressSeekListener);
    }

    /**
     * With started false, the next onPrepared resets the labels to 00:00 before playing.
     */
    private void resetPlayState() {
        started = false;
        bufferedPosition = 0;
    }

    /**
     * If the surface has not created the player yet, nothing is prepared, but preparing stays
     * true. A data-source failure is only printed and also leaves preparing true, so play() stays
     * blocked.
     */
    public void startPlayback() {
        preparing = true;
        errorOccurred = false;
        if (player != null) {
            try {
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setUrlAndPlay(String url) {
        this.url = url;
        // Off Wi-Fi the new URL is only stored, and a later startPlayback or restartPlayback uses
        // it.
        if (NetworkUtil.isWifiConnected(MyApplication.getInstance())) {
            resetPlayState();
            startPlayback();
        }
    }

    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    public void play() {
        // Requires a finished prepare, an existing player and an unfinished trial. The first
        // progress tick is posted one second after start.
        if (!preparing && player != null && !trialEnded) {
            if (player.getCurrentPosition() == duration) {
            }
            player.start();
            playerListener.onPlay();
            progressHandler.sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Notifies the listener only when the player was actually playing. pause() notifies whenever a
     * player exists.
     */
    public void pauseIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playerListener.onPause();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
            playerListener.onPause();
        }
    }

    /**
     * Also makes isPlaying return false until a new player is created.
     */
    public void release() {
        if (player != null) {
            player.pause();
            player.stop();
            player.release();
            player = null;
        }
    }

    public void attachDisplay() {
        if (player != null) {
            // Assumes a FrameLayout parent and stretches the view to fill it before rebinding the
            // surface.
            this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player.setDisplay(getHolder());
        }
    }

    public void restartPlayback() {
        playerListener.onBufferingStart();
        startPlayback();
    }

    // 缓冲进度监听回调
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Converts buffered percent to a position on the same scale as the bars. For example,
        // duration 200000 at 25 percent gives 50000. Multiplying before dividing keeps the integer
        // result from truncating to 0.
        bufferedPosition = duration * percent / 100;
        seekBar.setSecondaryProgress(bufferedPosition);
        fullSeekBar.setSecondaryProgress(bufferedPosition);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        LogUtil2.log("----","-------------------------------------------- on complete");
        // After a normal end, both bars are set to full and message 1 sets both labels to the
        // duration. After an error, the tick is only stopped.
        if (!errorOccurred) {
            errorOccurred = false;
            seekBar.setProgress(duration);
            fullSeekBar.setProgress(duration);
            progressHandler.sendEmptyMessage(1);
            playerListener.onComplete();
        } else {
            progressHandler.removeMessages(MSG_PROGRESS);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        playerListener.onError();
        errorOccurred = true;
        // Returning false lets MediaPlayer go on to call onCompletion, which then sees
        // errorOccurred and only stops the tick.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        switch (i) {
            // A buffering stall pauses playback and tells the listener. The end of buffering
            // restarts it only if it is not already playing.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    player.pause();
                    playerListener.onPause();
                    playerListener.onBufferingStart();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!player.isPlaying()) {
                    player.start();
                    playerListener.onPlay();
                    playerListener.onBufferingEnd();
                }
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        LogUtil2.log("----","-------------------------------------------- on prepare");
        // The duration becomes the max of both bars and is reported to the listener before
        // playback starts.
        duration = player.getDuration();
        seekBar.setMax(duration);
        fullSeekBar.setMax(duration);
        playerListener.setMaxTime(duration); // 回传时间
        // On a fresh start the labels show 00:00 and the player seeks to position 1.
        if (!started) {
            elapsedText.setText("00:00");
            fullElapsedText.setText("00:00");
            player.seekTo(1);
        }
        // Must be cleared before play(), which refuses to start while preparing is true.
        preparing = false;
        play();
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        playerListener = listener;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The first surface builds the player. A later surface reattaches the existing player and
        // restores the position saved in surfaceDestroyed.
        if (player == null) {
            try {
                player = new MediaPlayer();

                // set display
                player.setDisplay(surfaceHolder);

                // add listeners
                player.setOnBufferingUpdateListener(this);
                player.setOnPreparedListener(this);
                player.setOnErrorListener(this);
                player.setOnCompletionListener(this);
                player.setOnInfoListener(this);
            } catch (Exception e) {
                // The listener is told about the failure, and player keeps whatever value it had
                // reached.
                playerListener.onError();
                e.printStackTrace();
            }
        } else {
            player.setDisplay(surfaceHolder);
            if (savedPosition > 0) {
                player.seekTo(savedPosition);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the tick and keeps the player alive, so it can resume at savedPosition when a
        // surface is created again.
        progressHandler.removeMessages(MSG_PROGRESS);
        if (player != null) {
            // Save current position
            savedPosition = player.getCurrentPosition();
        }
    }

    class ProgressSeekListener implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seeks only during a user drag. Progress set by ProgressHandler arrives with seeking
            // false and is ignored, so it does not seek the player back on itself.
            if (preparing || !seeking || player == null) {
                return;
            }

            player.seekTo(progress);
            elapsedText.setText(DensityUtils.formatTime((long) progress));
            fullElapsedText.setText(DensityUtils.formatTime((long) progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
            // Pausing the tick during a drag keeps ProgressHandler from moving the thumb under the
            // user's finger.
            seeking = true;
            progressHandler.removeMessages(MSG_PROGRESS);
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            seeking = false;
            // An immediate tick brings both bars and labels in line with the player's new
            // position.
            progressHandler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    public void setTryUser(boolean tryUser) {
        this.tryUser = tryUser;
    }
}
