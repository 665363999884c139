/*
 * A SurfaceView that plays a network video through one static MediaPlayer. The player is created
 * and wired to this view's callbacks in surfaceCreated; startPlayback then prepares it
 * asynchronously, and onPrepared records the duration, sizes both seek bars and calls resume,
 * which starts playback and the once-a-second tick handled by PlayerHandler. When the surface is
 * destroyed the player is kept and its position saved, and a new surface seeks back to that
 * position. Dragging either seek bar seeks the player, buffering events pause and resume it, and
 * the PlayerListener is told of each state change.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.listener.PlayerListener;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.Logger;
import com.welvirex.bigoedx.util.NetworkUtils;

public class VideoPlayerView extends SurfaceView implements
        SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener {
    //是否在拖动上面的触摸按钮
    private boolean userSeeking;
    //mediaPlayer
    static MediaPlayer player;
    /**
     * Used without null checks in every callback, so setMediaPlayerListener must be called before
     * the surface is created or playback starts.
     */
    PlayerListener listener;
    //seek条
    SeekBar seekBar;
    //当前时间显示
    TextView currentTimeView;
    //全屏的seek条
    SeekBar fullSeekBar;
    //全屏对应的时间
    TextView totalTimeView;
    //是否为试看
    boolean tryUser;
    //试看是否已结束
    boolean trialEnded;
    //初始状态
    private final int initialState = 0;
    private final int activeState = 1;
    //数据源的路线
    private String dataUrl;
    /**
     * Length in milliseconds, read in onPrepared; it is the maximum of both seek bars and the base
     * for the buffer calculation.
     */
    int duration = 0;
    //进度是否重置
    private boolean progressReset = false;
    //缓冲的进度
    private int bufferedPosition = 0;
    //当前的播放的位置
    int currentPosition;
    //是否有错误
    private boolean hasError = false;
    /**
     * Position saved when the surface goes away, so that a newly created surface can seek back to
     * it.
     */
    private int savedPosition = 0;
    /**
     * True from startPlayback until onPrepared; resume and seek-bar seeking do nothing while it is
     * set.
     */
    private boolean preparing = false;
    private Context context;
    //进度更新
    Handler progressHandler = new PlayerHandler(this);

    public VideoPlayerView(Context context, String urlString,
                           SeekBar seekBar, SeekBar fullSeekBar, TextView timeView, TextView fullTimeView) {
        super(context);
        this.context = context;
        //绘制媒体的类
        SurfaceHolder holder = this.getHolder();
        //获取数据表面视图
        holder.addCallback(this);
        this.dataUrl = urlString;
        this.seekBar = seekBar;
        this.currentTimeView = timeView;
        this.fullSeekBar = fullSeekBar;
        this.totalTimeView = fullTimeView;
        // One listener serves both bars, so dragging either the normal or the fullscreen bar seeks
        // the same player.
        SeekListener seekListener = new SeekListener();
        this.fullSeekBar.setOnSeekBarChangeListener(seekListener);
        this.seekBar.setOnSeekBarChangeListener(seekListener);
    }

    private void resetProgress() {
        progressReset = false;
        bufferedPosition = 0;
    }

    /**
     * Resets the shared player, points it at dataUrl and prepares it asynchronously, and
     * onPrepared finishes the setup. If no surface has created the player yet, nothing happens; a
     * failure in setDataSource or prepareAsync is only printed.
     */
    public void startPlayback() {
        preparing = true;
        hasError = false;
        if (player != null) {
            try {
                player.reset();
                player.setDataSource(dataUrl);
                //异步准备
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setUrlAndPlay(String url) {
        dataUrl = url;
        // Playback starts here only on Wi-Fi; otherwise the URL is only stored, and restart can
        // start it later.
        if (NetworkUtils.isWifiConnected(MyApplication.getAppContext())) {
            resetProgress();
            startPlayback();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Starts the player unless it is still preparing or the trial has ended, tells the listener,
     * and schedules the first progress tick one second later.
     */
    public void resume() {
        if (!preparing && player != null) {
            if (!trialEnded) {
                if (player.getCurrentPosition() == duration) {
                }
                player.start();
                listener.onPlay();
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }

    /**
     * pauseIfPlaying tells the listener only when the player was actually playing, while pause
     * below always tells it.
     */
    public void pauseIfPlaying() {
        if (player != null && player.isPlaying()) {
            player.pause();
            listener.onPause();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
            listener.onPause();
        }
    }

    /**
     * After release the static player is null, so startPlayback and resume do nothing until a new
     * surface creates another player.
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
            setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // Stretches the view to fill a FrameLayout parent and then sends the player's output
            // to this view's holder again.
            player.setDisplay(this.getHolder());
        }
    }

    public void restart() {
        listener.onLoadingStart();
        startPlayback();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first surface creates the player and registers this view for buffering, prepared,
        // error, completion and info events. A later surface only reattaches the display and seeks
        // back to savedPosition if it is positive.
        if (player == null) {
            try {
                player = new MediaPlayer();
                player.setDisplay(holder);
                player.setOnBufferingUpdateListener(this);
                player.setOnPreparedListener(this);
                player.setOnErrorListener(this);
                player.setOnCompletionListener(this);
                player.setOnInfoListener(this);
            } catch (Exception e) {
                listener.onError();
                e.printStackTrace();
            }
        } else {
            player.setDisplay(holder);
            if (savedPosition > 0) {
                player.seekTo(savedPosition);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The tick is cancelled because it updates views; the player stays alive and only its
        // position is saved.
        progressHandler.removeMessages(0);
        if (player != null) {
            //保留播放器，只记录当前位置
            savedPosition = player.getCurrentPosition();
        }
    }

    /**
     * 缓冲控制
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Turns the buffered percentage into a position on the seek-bar scale; with a duration of
        // 200000 ms and 45 percent, the secondary progress becomes 90000.
        bufferedPosition = duration * percent / 100;
        //更新缓冲进度
        seekBar.setSecondaryProgress(bufferedPosition);
        fullSeekBar.setSecondaryProgress(bufferedPosition);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //完成
        Logger.log("----", "-------------------------------------------- on complete");
        // onError returns false, which makes MediaPlayer call onCompletion afterwards. hasError
        // tells that case, where only the tick is cancelled, apart from a normal end, where both
        // bars are filled, message 1 shows the final time and the listener is told.
        if (!hasError) {
            hasError = false;
            //加载完成，停止
            seekBar.setProgress(duration);
            fullSeekBar.setProgress(duration);
            //后续必定结束，所以在此更新
            progressHandler.sendEmptyMessage(1);
            listener.onComplete();
        } else {
            progressHandler.removeMessages(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        //发生错误的时候
        listener.onError();
        hasError = true;
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        //处理各种信息
        switch (what) {
            // During buffering the player is paused and the listener is told that loading has
            // started; when buffering ends the player is started again only if it is still paused.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                //缓冲开始暂停
                if (player.isPlaying()) {
                    player.pause();
                    listener.onPause();
                    listener.onLoadingStart();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                //播放继续
                if (!player.isPlaying()) {
                    player.start();
                    listener.onPlay();
                    listener.onLoadingEnd();
                }
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //创建异步准备的时候
        Logger.log("----", "-------------------------------------------- on prepare");
        // The duration is read here because getDuration gives the length only after preparation;
        // using it as the bars' maximum makes seek-bar progress equal to milliseconds.
        duration = player.getDuration();
        seekBar.setMax(duration);
        fullSeekBar.setMax(duration);

        //通知界面显示更新
        listener.onDurationReady(duration);
        // While progressReset is false, both labels start at 00:00 and the player seeks to 1 ms.
        if (!progressReset) {
            currentTimeView.setText("00:00");
            totalTimeView.setText("00:00");
            player.seekTo(1);
        }

        // preparing is cleared before resume is called, because resume ignores calls while it is
        // true.
        preparing = false;
        resume();
    }

    public void setMediaPlayerListener(PlayerListener media) {
        listener = media;
    }

    public void setTryUser(boolean trial) {
        this.tryUser = trial;
    }

    class SeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seeking happens only between onStartTrackingTouch and onStopTrackingTouch, so the
            // tick's own setProgress calls do not feed back into seekTo.
            if (!preparing) {
                if (userSeeking) {
                    player.seekTo(progress);
                    currentTimeView.setText(CommonUtils.formatDuration(progress));
                    totalTimeView.setText(CommonUtils.formatDuration(progress));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stopping the tick while the user drags keeps it from moving the thumb under the
            // finger.
            userSeeking = true;
            //滑动的时候停止进度
            progressHandler.removeMessages(0);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // An immediate tick restarts the progress loop as soon as the drag ends.
            userSeeking = false;
            //放开的时候就继续
            progressHandler.sendEmptyMessage(0);
        }
    }
}
