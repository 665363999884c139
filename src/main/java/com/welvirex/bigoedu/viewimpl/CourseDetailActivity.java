/*
 * Shows one course as a tabbed pager under a video area, and builds the player, control bars and
 * full-screen mode for that area. It is the passive view of a presenter, which it gets through
 * setPresenter. The presenter receives clicks and the CourseDetailBean and VideoUrlBean events
 * from the EventBus, and calls back into the show and hide methods here. initViews inflates the
 * inline and full-screen bars up front, but only showPlayControlBar and showFullControlBar attach
 * them to the video frame. The player exists only after initVideo, so methods that use it without
 * a null check need that call first.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.CoursePagerAdapter;
import com.welvirex.bigoedu.callback.MediaPlayerListener;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.coursedetail.CourseDetailPresenterApi;
import com.welvirex.bigoedu.contract.coursedetail.CourseDetailView;
import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.welvirex.bigoedu.presenter.CourseDetailPresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.LogUtil;
import com.welvirex.bigoedu.util.LogUtil2;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.VideoLoadView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Both the click listener and the presenter's view; every click is routed through onClick by view
 * id.
 */
public class CourseDetailActivity extends FragmentActivity implements View.OnClickListener, CourseDetailView {
    private ImageView backImage, replayImage, playImage;
    private TextView startLearnText;
    private AutoLinearLayout tryPlayLayout;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CourseDetailPresenterApi presenter;
    private CoursePagerAdapter pagerAdapter;
    /**
     * Replaced in onCreate by the "course_id" extra, before initViews passes it to the pager
     * adapter; the event handler also compares it against each CourseDetailBean.
     */
    private String courseId = "";
    private SimpleDraweeView coverImage;
    private PowerManager.WakeLock wakeLock;
    /**
     * Set to the newest activity in onCreate and never cleared in this class.
     */
    public static CourseDetailActivity instance = null;
    /**
     * Static and written only through setFullScreenFlag: true when the course is free or bought.
     * It is separate from isFullScreen, which enterFullScreen and exitFullScreen maintain.
     */
    public static boolean isBought = false;

    /**
     * Needs setContentView to have run and courseId to be set. The three control-bar layouts are
     * inflated with no parent, so they stay detached until showPlayControlBar or
     * showFullControlBar adds them to videoFrame.
     */
    private void initViews() {
        videoFrame = (FrameLayout) findViewById(R.id.id_video_frame_layout);
        tabLayout = (TabLayout) findViewById(R.id.id_course_detail_tablayout);
        viewPager = (ViewPager) findViewById(R.id.id_course_classfy_viewpager);
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(),courseId);
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 2 keeps up to two pages on each side of the current tab alive
        // instead of recreating them on every swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        startLearnText = (TextView) findViewById(R.id.id_start_learn);
        startLearnText.setOnClickListener(this);

        loadView = (VideoLoadView) findViewById(R.id.id_video_load_view);
        backImage = (ImageView) findViewById(R.id.id_video_back_image);
        backImage.setOnClickListener(this);
        playImage = (ImageView) findViewById(R.id.id_video_play_image);
        playImage.setOnClickListener(this);
        replayImage = (ImageView) findViewById(R.id.id_video_replay_image);
        replayImage.setOnClickListener(this);
        collectImage = (ImageView) findViewById(R.id.id_media_collect_image);
        collectImage.setOnClickListener(this);
        coverImage = (SimpleDraweeView) findViewById(R.id.id_video_image);
        // Inline bar, used outside full screen: a play/pause button, the current and total time, a
        // seek bar and the full-screen button.
        controlBar = LayoutInflater.from(this).inflate(R.layout.media_palyer_controll_layout, null);
        playPauseImage = (ImageView) controlBar.findViewById(R.id.id_media_play_pause);
        playPauseImage.setOnClickListener(this);
        maxTimeText = (TextView) controlBar.findViewById(R.id.id_max_time_text);
        currentTimeText = (TextView) controlBar.findViewById(R.id.id_current_time_text);
        seekBar = (SeekBar) controlBar.findViewById(R.id.id_media_seek_bar);
        fullScreenImage = (ImageView) controlBar.findViewById(R.id.id_media_full_screen);
        fullScreenImage.setOnClickListener(this);

        // Full-screen bottom bar, with its own play/pause, time texts and seek bar, plus a button
        // to leave full screen.
        fullControlBar = LayoutInflater.from(this).inflate(R.layout.full_screen_media_player_controll, null);
        fullPlayPauseImage = (ImageView) fullControlBar.findViewById(R.id.id_media_full_play_pause);
        fullMaxTimeText = (TextView) fullControlBar.findViewById(R.id.id_full_max_time_text);
        fullCurrentTimeText = (TextView) fullControlBar.findViewById(R.id.id_full_current_time_text);
        fullUnfullScreenImage = (ImageView) fullControlBar.findViewById(R.id.id_media_unfull_screen);
        fullUnfullScreenImage.setOnClickListener(this);
        fullPlayPauseImage.setOnClickListener(this);
        fullSeekBar = (SeekBar) fullControlBar.findViewById(R.id.id_full_media_seek_bar);

        // Full-screen top bar, holding a back button and the title text that setTitle fills.
        fullTitleBar = LayoutInflater.from(this).inflate(R.layout.full_screen_media_player_title, null);
        fullBackImage = (ImageView) fullTitleBar.findViewById(R.id.id_full_screen_backimage);
        fullTitleText = (TextView) fullTitleBar.findViewById(R.id.id_full_screen_title);
        fullBackImage.setOnClickListener(this);

        buyText = (TextView) findViewById(R.id.id_course_buy);
        tryPlayLayout = (AutoLinearLayout) findViewById(R.id.id_try_play_layout);
        buyText.setOnClickListener(this);
    }

    @Override
    public void hideCollectButton() {
        collectImage.setVisibility(View.GONE);
    }

    @Override
    public void setFullScreenFlag(boolean f){
        isBought=f;
    }
    @Override
    public void goToLogin() {
        startActivity(new Intent(CourseDetailActivity.this, PhoneLoginActivity.class));
    }

    @Override
    public void selectSecondTab() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void goToBuy() {
        // CommonBuyActivity gets the course id as "order_id", with the order type fixed to
        // "type_course".
        startActivity(new Intent(this, CommonBuyActivity.class)
                .putExtra("order_id", courseId)
                .putExtra("order_type", "type_course"));
    }

    @Override
    public void showTryPlayLayout() {
        tryPlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCoverImage() {
        coverImage.setVisibility(View.GONE);
    }

    @Override
    public void enterFullScreen() {
        isFullScreen = true;
        hideControls();
        // Called again after every mode change, on the way in and on the way out, with the player
        // taking both the landscape and the portrait layout.
        videoPlayer.attachDisplay();
        getWindow().getDecorView().setSystemUiVisibility(4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // FLAG_FULLSCREEN is ORed into the window attributes and written back, so all other window
        // flags are kept.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void exitFullScreen() {
        isFullScreen = false;
        // Brings back only the start button, tabs and pager; the back, play, replay, loading and
        // try-play views hidden on entry stay hidden until their own show methods run.
        showControls();
        videoPlayer.attachDisplay();
        getWindow().getDecorView().setSystemUiVisibility(0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Masks FLAG_FULLSCREEN out of the flags, then clears FLAG_LAYOUT_NO_LIMITS, undoing both
        // window changes made in enterFullScreen.
        layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(layoutParams);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void setMaxTime(int time) {
        // The casts widen the int to long for formatTime. The same "/"-prefixed total goes to both
        // bars, so either one is correct when it is shown.
        maxTimeText.setText("/" + DensityUtils.formatTime((long) time));
        fullMaxTimeText.setText("/" + DensityUtils.formatTime((long) time));
    }

    @Override
    public void setVideoFrameClickListener(View.OnClickListener listener) {
        videoFrame.setOnClickListener(listener);
    }

    @Override
    public void setSeekBarTouchListener(View.OnTouchListener listener) {
        // One listener serves both seek bars, so it must handle touches from either view.
        seekBar.setOnTouchListener(listener);
        fullSeekBar.setOnTouchListener(listener);
    }

    @Override
    public void setMediaPlayerListener(MediaPlayerListener playerListener) {
        // Needs initVideo first, since there is no null check on videoPlayer.
        videoPlayer.setMediaPlayerListener(playerListener);
    }

    @Override
    public void setPresenter(CourseDetailPresenterApi presenter) {
        this.presenter = presenter;
    }


    @Override
    public void initVideo(String url) {
        LogUtil2.log("------","-------------------------------------------------------------- video addr = " +
                url);
        videoUrl = url;
        // Gets both seek bars and both current-time texts, so progress updates reach the inline
        // and full-screen bars together. The view is not shown until addVideoView puts it in the
        // frame.
        videoPlayer = new VideoPlayerView(this, url, seekBar, fullSeekBar, currentTimeText, fullCurrentTimeText);
        videoPlayer.setKeepScreenOn(true);
    }

    @Override
    public void setTitle(String title) {
        fullTitleText.setText(title);
    }

    @Override
    public void setTryUser(boolean isTry) {
        // Also needs videoPlayer to exist already.
        videoPlayer.setTryUser(isTry);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void setStartLearnText(String text) {
        startLearnText.setText(text);
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void setVideoUrl(String url) {
        // Does nothing if initVideo has not yet created the player.
        if (videoPlayer != null) {
            videoPlayer.setUrlAndPlay(url);
        }
    }

    @Override
    public void setCoverImage(String url) {
        coverImage.setImageURI(url);
    }

    @Override
    public void addVideoView() {
        if (videoPlayer != null) {
            // Adds the player to videoFrame with no layout params, so it goes in under any control
            // bar added later.
            videoFrame.addView(videoPlayer);
        }
    }

    /**
     * Clears the page down to the video frame for full screen, including the overlays on the
     * video: back, play, replay, loading and try-play.
     */
    public void hideControls() {
        startLearnText.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        playImage.setVisibility(View.GONE);
        replayImage.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        tryPlayLayout.setVisibility(View.GONE);
    }

    public void showControls() {
        startLearnText.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlayControlBar() {
        backImage.setVisibility(View.VISIBLE);
        // Removing the full-screen bars first keeps a single bottom bar in the frame, because a
        // View can have only one parent and must be detached before it is added again.
        videoFrame.removeView(fullControlBar);
        videoFrame.removeView(fullTitleBar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 42));
        layoutParams.gravity = Gravity.BOTTOM;
        videoFrame.addView(controlBar, layoutParams);
        videoFrame.requestLayout();
    }

    /**
     * Mirror of showPlayControlBar: the inline bar is detached, a bottom bar of dp2px(this, 48) is
     * added, and a top title bar of dp2px(this, 42) is added.
     */
    @Override
    public void showFullControlBar() {
        backImage.setVisibility(View.GONE);
        videoFrame.removeView(controlBar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 48));
        layoutParams.gravity = Gravity.BOTTOM;
        videoFrame.addView(fullControlBar, layoutParams);

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 42));
        layoutParams1.gravity = Gravity.TOP;
        videoFrame.addView(fullTitleBar, layoutParams1);
        videoFrame.requestLayout();
    }

    @Override
    public void hideAllControls() {
        // Hides all three bars whichever mode is active, so a later showControlBar starts from a
        // known state.
        controlsVisible = false;
        controlBar.setVisibility(View.GONE);
        fullControlBar.setVisibility(View.GONE);
        fullTitleBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isControlsVisible() {
        return controlsVisible;
    }

    @Override
    public void showControlBar() {
        controlsVisible = true;
        // Only the bars for the current mode are made visible again; for example, in full screen
        // controlBar stays GONE even though hideAllControls hid it too.
        if (isFullScreen) {
            fullControlBar.setVisibility(View.VISIBLE);
            fullTitleBar.setVisibility(View.VISIBLE);
        } else {
            controlBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideStartLearn() {
        startLearnText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_start_learn:
                presenter.onPlayClick();
                break;
            case R.id.id_video_play_image:
                // The play overlay needs a login; without one it only opens PhoneLoginActivity and
                // playback does not start.
                if (!UserSession.getInstance().isLoggedIn()) {
                    goToLogin();
                } else {
                    startPlay();
                }
                break;
            case R.id.id_video_replay_image:
                videoPlayer.restartPlayback();
                hideReplayImage();
                break;
            case R.id.id_course_buy:
                if (!UserSession.getInstance().isLoggedIn()) {
                    goToLogin();
                } else {
                    goToBuy();
                }
                break;
            case R.id.id_video_back_image:
                // The player is released before finish so playback stops right away; onDestroy
                // releases it again if it still exists.
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
                finish();
                break;
            case R.id.id_media_collect_image:
                presenter.onCollectClick();
                break;
            // Both play/pause buttons share one toggle driven by videoPlayer.isPlaying().
            case R.id.id_media_full_play_pause:
            case R.id.id_media_play_pause:
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                } else {
                    videoPlayer.play();
                }
                break;
            // Leaving and entering full screen from the bars is routed through the presenter as
            // onPlayEnd and onPlayStart, rather than calling exitFullScreen or enterFullScreen
            // here.
            case R.id.id_media_unfull_screen:
            case R.id.id_full_screen_backimage:
                presenter.onPlayEnd();
                break;
            case R.id.id_media_full_screen:
                presenter.onPlayStart();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read before initViews, because the pager adapter is built with courseId.
        courseId = getIntent().getStringExtra("course_id");
        // The new presenter is not kept; the presenter field is assigned only through
        // setPresenter.
        new CourseDetailPresenter(this);
        setContentView(R.layout.activity_course_detail_layout);
        initViews();
        // Registration comes after initViews, so the event handlers only ever run once the views
        // exist; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is created here but only acquired in onResume and released in onPause.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    private static boolean playStarted = false;

    @Subscribe
    public void onEventMainThread(CourseDetailBean bean) {
        // Another detail screen's course is not this one's.
        if (!bean.getId().equals(courseId)) {
            return;
        }
        defaultVideoId = bean.getDefault_video_id();
        // A default video id of "0" only shows a toast; the detail is still passed to bindDetail.
        if (defaultVideoId.equals("0")) {
            ToastUtil.show("视频地址有误！");
        }
        presenter.bindDetail(bean);
    }

    @Subscribe
    public void onEventMainThread(VideoUrlBean bean) {
        hideReplayImage();
        presenter.bindVideo(bean);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Outside full screen Back releases the player and closes the activity; in full
                // screen it calls exitFullScreen directly, skipping the presenter's onPlayEnd that
                // the on-screen button uses. Either way the key is reported as handled.
                if (!isFullScreen) {
                    if (videoPlayer != null) {
                        videoPlayer.release();
                    }
                    finish();
                } else {
                    exitFullScreen();
                }
                handled = true;
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the acquire in onResume, so the lock is held only while the activity is in
        // the foreground.
        wakeLock.release();
        com.d.a.b.onPause(this);
        if (videoPlayer != null) {
            // Playback is paused when the activity leaves the foreground but is not resumed
            // automatically in onResume.
            videoPlayer.pauseIfPlaying();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        com.d.a.b.onResume(this);
    }

    @Override
    public void showCollected() {
        collectImage.setImageResource(R.mipmap.icon_media_collected);
    }

    @Override
    public void showUncollected() {
        collectImage.setImageResource(R.mipmap.icon_media_collect);
    }

    private FrameLayout videoFrame;
    private ImageView playPauseImage;
    private TextView currentTimeText, maxTimeText;
    private ImageView fullScreenImage;
    private SeekBar seekBar;
    private String videoUrl = "";
    /**
     * Set only by enterFullScreen and exitFullScreen; it chooses the bars in showControlBar and
     * the Back key behaviour.
     */
    private boolean isFullScreen = false;
    private View controlBar;
    private ImageView collectImage;
    private TextView fullMaxTimeText, fullCurrentTimeText;
    private TextView buyText;
    private View fullTitleBar, fullControlBar;
    private ImageView fullBackImage, fullPlayPauseImage, fullUnfullScreenImage;
    private TextView fullTitleText;
    private SeekBar fullSeekBar;
    private VideoPlayerView videoPlayer;
    private String defaultVideoId = "";
    private VideoLoadView loadView;
    /**
     * Mirrors whether the bars were last shown or hidden, through showControlBar and
     * hideAllControls, and is returned by isControlsVisible.
     */
    private boolean controlsVisible = false;

    @Override
    public void hideStartButton() {
        startLearnText.setVisibility(View.GONE);
    }

    @Override
    public void startPlay() {
        // Does nothing if there is no player yet. Otherwise playback starts, the loading view is
        // shown, and the play overlay, collect button and cover image are hidden.
        if (videoPlayer != null) {
            LogUtil.log(defaultVideoId);
            playStarted = true;
            videoPlayer.startPlayback();
            showLoadingView();
            hidePlayImage();
            collectImage.setVisibility(View.GONE);
            hideCoverImage();
        }
    }

    @Override
    public void showLoadingView() {
        loadView.setVisibility(View.VISIBLE);
        // The loading view keeps animating until hideLoadingView stops it.
        loadView.start();
    }

    @Override
    public void hideLoadingView() {
        loadView.stop();
        loadView.setVisibility(View.GONE);
    }

    @Override
    public void showPausedIcon() {
        // Both play/pause buttons are updated together, so switching mode never shows a stale
        // icon.
        playPauseImage.setImageResource(R.mipmap.icon_media_controll_play);
        fullPlayPauseImage.setImageResource(R.mipmap.icon_media_controll_play);
    }

    @Override
    public void showPlayingIcon() {
        playPauseImage.setImageResource(R.mipmap.icon_media_controll_pause);
        fullPlayPauseImage.setImageResource(R.mipmap.icon_media_controll_pause);
    }

    @Override
    public void showReplayImage() {
        replayImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReplayImage() {
        replayImage.setVisibility(View.GONE);
    }

    @Override
    public void hidePlayImage() {
        playImage.setVisibility(View.GONE);
    }
}
