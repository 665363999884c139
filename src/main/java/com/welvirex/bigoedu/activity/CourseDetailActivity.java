/*
 * Shows a course page with a video player above four tabbed fragments, and handles buying,
 * full-screen switching and playback that depends on the network. The player is not built in
 * onCreate; it is created, or rebuilt, each time a CourseDetailBean arrives through EventBus, and
 * a later VideoInfoBean only swaps its video path. A Handler message with what 1, posted 5 seconds
 * after each control interaction, hides the control bar, so the touch and click handlers cancel
 * and repost it to restart the countdown. Purchase state, course id and the loaded bean are kept
 * in static fields that other classes can read. A Wi-Fi lock is held from onCreate to onDestroy
 * and a wake lock from onResume to onPause.
 */
package com.welvirex.bigoedu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.bean.CourseDetailBean;
import com.welvirex.bigoedu.bean.PhoneStatusBean;
import com.welvirex.bigoedu.bean.VideoInfoBean;
import com.welvirex.bigoedu.config.UserSettings;
import com.welvirex.bigoedu.viewimpl.VideoPlayerView;
import com.welvirex.bigoedu.fragment.CatalogFragment;
import com.welvirex.bigoedu.fragment.IntroductionFragment;
import com.welvirex.bigoedu.fragment.RelatedCourseFragment;
import com.welvirex.bigoedu.fragment.RelatedPaperFragment;
import com.welvirex.bigoedu.listener.MediaPlayerListener;
import com.welvirex.bigoedu.listener.NetworkChangeListener;
import com.welvirex.bigoedu.utils.NetworkUtils;
import com.welvirex.bigoedu.utils.StringUtils;
import com.welvirex.bigoedu.receiver.NetworkStateReceiver;
import com.welvirex.bigoedu.view.VideoLoadView;
import com.welvirex.bigoedu.view.smarttablayout.SmartTabLayout;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItemAdapter;
import com.welvirex.bigoedu.view.smarttablayout.utils.FragmentPagerItems;

/**
 * 说明：课程详情
 * 
 */
public class CourseDetailActivity extends FragmentActivity implements View.OnClickListener, NetworkChangeListener {


	private ViewPager viewPager;
	private FragmentPagerItemAdapter pagerAdapter;
	private SmartTabLayout tabLayout;


	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	private View splitLine;
	private View detailView;


	/**
	 * Set to the newest created activity in onCreate and never cleared in this class, so the page
	 * can be reached without passing a reference.
	 */
	public static CourseDetailActivity instance = null;
	private PowerManager.WakeLock wakeLock;
	/**
	 * True between enterFullScreen and exitFullScreen; the back image and the back key read it to
	 * leave full screen instead of closing the page.
	 */
	private boolean isFullScreen = false;
	/**
	 * Inflated without a parent in initViews and attached to videoContainer only when a player is
	 * built; unlike the other views it has package visibility.
	 */
	View controlLayout;
	private ImageView backImage;

	/**
	 * Set by the CourseDetailBean handler: true for a free course or one already bought, false
	 * otherwise, and false makes the new player a trial player.
	 */
	public static boolean isPurchased = false;

	private FrameLayout videoContainer;
	private VideoPlayerView videoPlayer;
	private SeekBar seekBar;
	private ImageView playPauseButton;
	private TextView currentTimeText;
	private TextView maxTimeText;
	private VideoLoadView loadView;
	private ImageView fullScreenButton;
	private WifiManager.WifiLock wifiLock;

	private TextView titleText;
	private TextView costText;
	private TextView hasBuyText;

	private LinearLayout wifiLayout;
	private TextView continuePlayText;

	private LinearLayout tryFinishLayout;
	private TextView buyNowText;
	private ImageView buyPaperButton;
	private View loadingLayout;
	private ImageView loadingImage;
	/**
	 * Read from the course_id extra in onCreate and sent as order_id when the payment screen is
	 * opened.
	 */
	public static String courseId;


	// 隐藏播放控制栏
	private Handler handler = new Handler() {

		// Any message hides the bar; the code only posts what 1, and removes that same what before
		// reposting it.
		@Override
		public void handleMessage(Message msg) {
			if (controlLayout.getVisibility() == View.VISIBLE) {
				controlLayout.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Holds the last CourseDetailBean received and is replaced on each new event.
	 */
	public static CourseDetailBean courseDetail;
	/**
	 * Address the current player was built with or last switched to; each VideoInfoBean address is
	 * compared against it to decide whether the player must change path.
	 */
	private String videoAddress = "";

	private void initViews() {
		loadingLayout = findViewById(R.id.id_load_image_layout);
		loadingImage = (ImageView) findViewById(R.id.id_loading_image);

		// The control bar comes from its own layout, so its seek bar, buttons and time texts are
		// found through controlLayout rather than through the activity.
		controlLayout = LayoutInflater.from(this).inflate(R.layout.video_play_control_layout, null);

		topLayout = (RelativeLayout) findViewById(R.id.id_layout_1);
		bottomLayout = (RelativeLayout) findViewById(R.id.id_layout_2);
		splitLine = findViewById(R.id.id_split_line_1);
		detailView = findViewById(R.id.id_detail_view);
		backImage = (ImageView) findViewById(R.id.id_video_back_image);
		backImage.setOnClickListener(this);
		buyNowText = (TextView) findViewById(R.id.id_buy_now);
		buyNowText.setOnClickListener(this);

		videoContainer = (FrameLayout) findViewById(R.id.id_course_detail_video_framelayout);
		seekBar = (SeekBar) controlLayout.findViewById(R.id.id_video_seek_bar);
		seekBar.setOnTouchListener(new SeekBarTouchListener());
		fullScreenButton = (ImageView) controlLayout.findViewById(R.id.id_video_control_full_screen);
		fullScreenButton.setOnClickListener(this);
		maxTimeText = (TextView) controlLayout.findViewById(R.id.id_video_control_max_time);
		currentTimeText = (TextView) controlLayout.findViewById(R.id.id_video_control_current_time);
		loadView = (VideoLoadView) findViewById(R.id.id_video_load_view);
		// The load indicator stays hidden until a player is about to fetch video.
		loadView.setVisibility(View.GONE);

		titleText = (TextView) findViewById(R.id.id_video_title);
		costText = (TextView) findViewById(R.id.id_video_cost_text);
		hasBuyText = (TextView) findViewById(R.id.id_has_buy_text);

		wifiLayout = (LinearLayout) findViewById(R.id.id_wifi_layout);
		continuePlayText = (TextView) findViewById(R.id.id_continue_play);
		continuePlayText.setOnClickListener(this);
		tryFinishLayout = (LinearLayout) findViewById(R.id.id_video_try_finish);

		// 播放暂停按钮事件
		playPauseButton = (ImageView) controlLayout.findViewById(R.id.id_video_control_play_pause);
		playPauseButton.setOnClickListener(this);
		// 5秒后 播放控制消失
		handler.sendEmptyMessageDelayed(1, 5000);

		// 选项卡
		viewPager = (ViewPager) findViewById(R.id.id_course_detail_viewpager);
		// A limit of 4 exceeds the three neighbours any of the four tabs can have, so every tab
		// fragment stays alive while swiping.
		viewPager.setOffscreenPageLimit(4);
		// initTabs has to run before setAdapter, because it is what creates pagerAdapter.
		initTabs();
		viewPager.setAdapter(pagerAdapter);
		tabLayout = (SmartTabLayout) findViewById(R.id.id_course_detail_smarttab);
		tabLayout.setViewPager(viewPager);

		buyPaperButton = (ImageView) findViewById(R.id.id_jump_paper_buy_item);
		buyPaperButton.setOnClickListener(this);
	}

	/**
	 * 选项卡
	 */
	private void initTabs() {
		// Tab order is catalog, related papers, introduction, related courses; each title comes
		// from a string resource and each page is built from its fragment class.
		pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
				.add(R.string.course_detail_course_catlog, CatalogFragment.class)
				.add(R.string.course_detail_course_relate_paper, RelatedPaperFragment.class)
				.add(R.string.course_detail_course_Introduction, IntroductionFragment.class)
				.add(R.string.course_detail_course_relate, RelatedCourseFragment.class).create());
	}

	// 全屏播放
	private void enterFullScreen() {
		
		isFullScreen = true;
		fullScreenButton.setImageResource(R.drawable.mediaplay_unfullscreen_selecter);
		// Hiding both layouts and the split line leaves only the video area on screen.
		topLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		splitLine.setVisibility(View.GONE);
		if (videoPlayer != null) {
			videoPlayer.setFullScreen();
		}
		detailView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		// Landscape is forced here and portrait in exitFullScreen, so the mode does not depend on
		// how the device is held.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// The flag is or-ed into the existing attributes so other window flags are kept;
		// exitFullScreen clears only this bit with and-not.
		attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	// 退出全屏
	private void exitFullScreen() {
		
		fullScreenButton.setImageResource(R.drawable.mediaplay_fullscreen_selecter);
		isFullScreen = false;
		topLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		splitLine.setVisibility(View.VISIBLE);
		if (videoPlayer != null) {
			// The same setFullScreen call is made when entering and when leaving full screen.
			videoPlayer.setFullScreen();
		}
		detailView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setAttributes(attrs);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_video_back_image:
			// In full screen the back image only returns to the normal layout; otherwise the
			// player is released before the page finishes.
			if (isFullScreen) {
				exitFullScreen();
			} else {
				if (videoPlayer != null) {
					videoPlayer.releasePlayer();
				}
				finish();
			}
			break;
		case R.id.id_video_control_play_pause:
			// Removing the pending what 1 and posting a new one restarts the 5 second hide
			// countdown from this click.
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 5000);
			if (videoPlayer != null) {
				if (videoPlayer.isPlaying()) {
					videoPlayer.handPause();
					playPauseButton.setImageResource(R.drawable.mediaplay_play_selecter);
				} else {
					// Off Wi-Fi, playback resumes through enWIFIstart with the load indicator
					// shown; on Wi-Fi startPlayer is used directly.
					if (!NetworkUtils.isWifiEnable(MyApplication.getAppContext())) {
						loadView.setVisibility(View.VISIBLE);
						loadView.start();
						videoPlayer.enWIFIstart();
						playPauseButton.setImageResource(R.drawable.mediaplay_pause_selecter);
					} else {
						videoPlayer.startPlayer();
						playPauseButton.setImageResource(R.drawable.mediaplay_pause_selecter);
					}
				}
			}

			break;
		case R.id.id_video_control_full_screen:
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, 5000);
			if (!isFullScreen) {
				enterFullScreen();
			} else {
				exitFullScreen();
			}
			break;
		case R.id.id_continue_play:
			playPauseButton.setImageResource(R.drawable.mediaplay_pause_selecter);
			// This button can be shown before the player is created in the CourseDetailBean
			// handler, so the start call is skipped until a player exists.
			if (videoPlayer != null) {
				videoPlayer.enWIFIstart();
			}
			wifiLayout.setVisibility(View.GONE);
			UserSettings.getInstance().setAllowWifiPlay(true);
			loadView.setVisibility(View.VISIBLE);
			loadView.start();

			break;
		case R.id.id_jump_paper_buy_item:
		case R.id.id_buy_now:
			// Both the paper buy icon and the buy-now text lead here: a logged-out user goes to
			// login with a bottom slide-in, a logged-in one to the payment screen with the course
			// id and type_course.
			if (!UserSettings.getInstance().getLoginState()) {
				startActivity(new Intent(this, CommonLogRegActivity.class));
				overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
			} else {
				// 启动支付界面
				startActivity(new Intent(this, AlipayActivity.class).putExtra("order_id", courseId)
						.putExtra("order_type", "type_course"));
			}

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
		// The screen is kept on for the whole life of the window, in addition to the wake lock
		// taken in onResume.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		instance = this;

		// Read before initViews, so courseId is already set when any buy click sends it to the
		// payment screen.
		courseId = getIntent().getStringExtra("course_id");
		setContentView(R.layout.activity_course_detail);
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
		initViews();

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		PowerManager pManager = ((PowerManager) getSystemService(POWER_SERVICE));
		// Created here but acquired in onResume and released in onPause, so it is held only while
		// the page is in the foreground.
		wakeLock = pManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Tag");

		// Registers this activity for the unAvailable, gpsToWifi and wifiToGps callbacks.
		NetworkStateReceiver.addNetworkListeners(this);

		WifiManager wm = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// Acquired at once and released in onDestroy if it is still held.
		wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "mylock");
		wifiLock.acquire();

	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// The views are taken out of the container before the player is released.
		videoContainer.removeAllViews();
		if (videoPlayer != null) {
			videoPlayer.releasePlayer();
		}
		if (wifiLock.isHeld()) {
			wifiLock.release();
		}
		// Balances the register call made in onCreate.
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

	}

	// 回调接口
	class PlayerEventListener implements MediaPlayerListener {

		@Override
		public void onSeekTo(int position) {
		}

		@Override
		public void onPrepared(int duration) {
			
			// The duration is formatted into the max-time text; reaching prepared also ends the
			// load indicator started when the player was built.
			maxTimeText.setText("" + StringUtils.stringForTime(duration));
			loadView.stop();
			loadView.setVisibility(View.GONE);

		}

		@Override
		public void onStart() {
			playPauseButton.setImageResource(R.drawable.mediaplay_pause_selecter);
		}

		@Override
		public void onPause() {
			
			playPauseButton.setImageResource(R.drawable.mediaplay_play_selecter);
		}

		@Override
		public void onFailed() {
			
		}

		@Override
		public void onFinish() {
			
			playPauseButton.setImageResource(R.drawable.mediaplay_play_selecter);
		}

		@Override
		public void onError() {
			
		}

		@Override
		public void onBuffer() {
			
			if (loadView != null) {
				loadView.start();
				loadView.setVisibility(View.VISIBLE);
			}
		}

		// 缓冲完毕，开始播放
		@Override
		public void bufferFinish() {
			
			if (loadView != null) {
				loadView.stop();
				loadView.setVisibility(View.GONE);
			}
		}

		// 试听功能，试听时间结束
		@Override
		public void tryTimeFinish() {
			
			// Reveals the trial-finished panel over the page.
			tryFinishLayout.setVisibility(View.VISIBLE);
		}
	}

	class SeekBarTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// Pressing the seek bar cancels the hide message and keeps the bar shown for the whole
			// drag; only lifting the finger starts a new 5 second countdown.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(1);
				controlLayout.setVisibility(View.VISIBLE);
				break;
			case MotionEvent.ACTION_UP:
				handler.sendEmptyMessageDelayed(1, 5000);
				break;
			default:
				break;
			}
			// Returning false leaves the touch to the SeekBar itself, so dragging still moves it.
			return false;
		}
	}

	class VideoTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			// ACTION_DOWN returns false and every other action returns true; a press shows the
			// controls and restarts the 5 second hide countdown.
			boolean handled = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(1);
				controlLayout.setVisibility(View.VISIBLE);
				handler.sendEmptyMessageDelayed(1, 5000);
				break;
			default:
				handled = true;
				break;
			}
			return handled;
		}
	}

	@org.greenrobot.eventbus.Subscribe
	public void onEventMainThread(CourseDetailBean event) {
		
		courseDetail = event;
		titleText.setText(event.getVideo_title());
		// Only the exact strings "0.00" and "0" count as free; a price such as "0.0" falls through
		// to the is_buy check. A free course shows the cost label and hides the buy icon.
		if (event.getPrice().equals("0.00") || event.getPrice().equals("0")) {
			isPurchased = true;
			hasBuyText.setText(getResources().getString(R.string.main_exercise_papser_cost));
			hasBuyText.setVisibility(View.VISIBLE);
			buyPaperButton.setVisibility(View.GONE);
		} else {
			// is_buy "1" marks a paid course already bought; any other value shows the price with
			// a yuan sign, for example "￥" + "99.00" gives "￥99.00", together with the buy icon.
			if (event.getIs_buy().equals("1")) {
				isPurchased = true;
				hasBuyText.setVisibility(View.VISIBLE);
				buyPaperButton.setVisibility(View.GONE);
			} else {
				isPurchased = false;
				costText.setText("￥" + event.getPrice());
				costText.setVisibility(View.VISIBLE);
				buyPaperButton.setVisibility(View.VISIBLE);
			}
		}

		// 视频播放地址
		videoAddress = event.getVideo_address();
		// A new player is built on each CourseDetailBean event. The previous player is released
		// and taken out with controlLayout first, so controlLayout can be added again.
		if (videoPlayer != null) {
			videoPlayer.releasePlayer();
			videoContainer.removeView(videoPlayer);
			videoContainer.removeView(controlLayout);
		}
		videoPlayer = new VideoPlayerView(this, videoAddress, seekBar, currentTimeText);
		videoPlayer.setMediaPlayerListener(new PlayerEventListener());
		// An unbought paid course gets a trial player, which reports the end of the trial through
		// tryTimeFinish.
		if (!isPurchased) {
			videoPlayer.setTryUser(true);
		}
		// The control bar lies over the bottom of the video at 40dp high; the player is added
		// first so the bar is drawn on top of it.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						StringUtils.dip2px(this, 40.0F));
		lp.gravity = Gravity.BOTTOM;
		videoContainer.addView(videoPlayer);
		videoContainer.addView(controlLayout, lp);
		videoPlayer.setKeepScreenOn(true);
		videoPlayer.setOnTouchListener(new VideoTouchListener());
		// With Wi-Fi, or with non-Wi-Fi playback allowed, the load indicator runs until
		// onPrepared; otherwise the Wi-Fi prompt appears and the icon shows play until the user
		// taps continue.
		if (videoPlayer != null) {
			if (NetworkUtils.isWifiEnable(MyApplication.getAppContext())
					|| UserSettings.getInstance().allowUnwifiPlay()) {
				loadView.setVisibility(View.VISIBLE);
				loadView.start();
			} else {
				wifiLayout.setVisibility(View.VISIBLE);
				playPauseButton.setImageResource(R.drawable.mediaplay_play_selecter);
			}

		}

	}

	@org.greenrobot.eventbus.Subscribe
	public void onEventMainThread(PhoneStatusBean event) {
		if (videoPlayer != null) {
			videoPlayer.handPause();
		}
	}

	@org.greenrobot.eventbus.Subscribe
	public void onEventMainThread(VideoInfoBean event) {
		titleText.setText(event.getVideo_title());
		// Only a different address restarts loading and resets the player path; the same address
		// just updates the title, and nothing happens to playback before a player exists.
		if (videoPlayer != null && !videoAddress.equals(event.getVideo_address())) {
			loadView.stop();
			loadView.setVisibility(View.VISIBLE);
			loadView.start();
			videoAddress = event.getVideo_address();
			videoPlayer.resetVideoPath(videoAddress);

		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		boolean ret;
		// Back is handled on key release the same way as the back image, and it is always reported
		// as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isFullScreen) {
				exitFullScreen();
			} else {
				if (videoPlayer != null) {
					videoPlayer.releasePlayer();
				}
				finish();
			}
			ret = true;
		} else {
			ret = super.onKeyUp(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		wakeLock.release();
		com.d.a.b.onPause(this);
		if (videoPlayer != null) {
			// The player pauses itself when the page leaves the foreground; onRestart calls
			// resetAutoPausePosition when the page comes back.
			videoPlayer.autoPause();
		}
	}

	@Override
	protected void onRestart() {
		
		super.onRestart();
		if (videoPlayer != null) {
			videoPlayer.resetAutoPausePosition();
		}
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		wakeLock.acquire();
		com.d.a.b.onResume(this);
	}

	/**
	 * Losing the network and moving to Wi-Fi trigger no action here.
	 */
	@Override
	public void unAvailable() {
		
	}

	@Override
	public void gpsToWifi() {
		
	}

	@Override
	public void wifiToGps() {
		
		// Switching from Wi-Fi to mobile data pauses playback and shows the Wi-Fi prompt, unless
		// non-Wi-Fi playback is allowed.
		if (!UserSettings.getInstance().allowUnwifiPlay()) {
			if (videoPlayer != null) {
				videoPlayer.handPause();
			}
			wifiLayout.setVisibility(View.VISIBLE);
		}
	}
}
