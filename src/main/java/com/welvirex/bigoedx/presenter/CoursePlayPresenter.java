/*
 * Runs the course playback page. bindCourse sets purchased and collected from course fields, fills
 * the view and requests the play address; OrderCallback decrypts that address and calls initPlayer
 * to wire the player listeners. Controls auto-hide through ControlHideHandler: clicks and touches
 * cancel or re-post message 1 with a 5 second delay. The purchased flag gates playback in
 * onPlayClick and decides whether touches on the player are consumed. Favorite clicks choose
 * collect or uncollect from the collected flag, and each request's callback updates the button.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.contract.CoursePlayContract;
import com.welvirex.bigoedx.entity.CourseBean;
import com.welvirex.bigoedx.entity.SubtitleBean;
import com.welvirex.bigoedx.listener.PlayerListener;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.AesDecryptor;
import com.welvirex.bigoedx.util.ToastUtils;

// CoursePlayPresenter -- 课程播放页面的Presenter。负责数据绑定、控制控件显示以及课程收藏等操作。
public class CoursePlayPresenter implements CoursePlayContract.Presenter {

    private CourseBean course;
    /**
     * Set only by bindCourse; true when the course is free by price or by free status.
     */
    private boolean purchased = false;
    private boolean collected = false; // 是否收藏
    /**
     * Created with this presenter during field initialization, so the constructor can already post
     * the first auto-hide message.
     */
    private Handler handler = new ControlHideHandler(this);

    /**
     * Empty until bindCourse copies the course id; the favorite requests send it.
     */
    private String courseId = "";
    CoursePlayContract.CoursePlayView view;

    public CoursePlayPresenter(CoursePlayContract.CoursePlayView view) {
        this.view = view;
        this.view.attachPresenter(this);

        // 5 秒后自动隐藏控制栏
        this.handler.sendEmptyMessageDelayed(1, 5 * 1000);
    }

    //播放器事件回调
    class PlayerEventListener implements PlayerListener {
        /**
         * Forwards player events to view updates; buffering events are ignored.
         */
        @Override
        public void onBuffering() {
        }

        @Override
        public void onRetry() {
            view.updateProgress();
        }

        /**
         * Once prepared, the buffering indicator is hidden and the player reset before it is shown
         * and its progress refreshed.
         */
        @Override
        public void onPrepared() {
            view.hideBuffering();
            view.resetPlayer();
            view.showPlayer();
            view.updateProgress();
        }

        @Override
        public void onPlayerError() {
            view.showError();
        }

        @Override
        public void onFullscreen() {
            view.toggleFullscreen();
        }

        @Override
        public void onSpeedChanged() {
            view.showSpeedMenu();
        }

        //拖动或改变播放进度时
        @Override
        public void onSeek(int iDuration) {
            view.seekTo(iDuration);
            view.updateProgress();
        }

        @Override
        public void onVideoEnd() {
            view.showCover();
        }
    }

    /**
     * A tap toggles the controls. Hiding also cancels the pending auto-hide. Showing removes any
     * pending message before posting a new one, so only one hide is queued and the 5 second timer
     * restarts.
     */
    class PlayControlClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (view.isControlsVisible()) {
                CoursePlayPresenter.this.handler.removeMessages(1);
                view.hideControls();
            } else {
                view.showControls();
                CoursePlayPresenter.this.handler.removeMessages(1);
                CoursePlayPresenter.this.handler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    }

    /**
     * Touch down shows the controls and cancels auto-hide while the finger is held, and lifting
     * schedules a hide 5 seconds later. Other actions leave the timer alone.
     */
    class PlayTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.showControls();
                    CoursePlayPresenter.this.handler.removeMessages(1);
                    break;
                case MotionEvent.ACTION_UP:
                    CoursePlayPresenter.this.handler.sendEmptyMessageDelayed(1, 5 * 1000);
                    break;
            }
            // When the course is not purchased, returning true consumes the event, so the view's
            // own touch handling, including the control click listener, does not run.
            if (purchased == true) {//如果已购买，继续向下传递
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 解密播放地址，失败时返回空串。
     */
    final String decryptUrl(String encryptedUrl) {
        // Any exception from decryption is swallowed, and the empty string comes back in place of
        // an error.
        String result = "";
        try {
            result = new AesDecryptor().decrypt(encryptedUrl);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 初始化播放器。
     */
    final void initPlayer() {
        // Listeners are set before the player view is initialized and started; OrderCallback calls
        // this right after setting the decrypted URL.
        this.view.setPlayerListener(new PlayerEventListener());
        this.view.setControlClickListener(new PlayControlClickListener());
        this.view.setTouchListener(new PlayTouchListener());

        this.view.setPlayEnabled(!purchased);
        this.view.initPlayerView();
        this.view.playVideo();
    }

    @Override
    public void onPlayClick() {
        // Login is checked first, then purchase. Only a purchased course whose video address is
        // not "0" starts playback. bindCourse must have run first, since course is dereferenced.
        if (UserSession.getInstance().isLoggedIn() == false) {
            this.view.showLoginDialog();
        } else {
            //开始播放视频
            if (purchased == true) {
                if (course.getVideoAddr().equals("0")) {
                    //判断视频地址是否合法
                    ToastUtils.showToast("视频地址有误！");
                } else {
                    this.view.hideCover();
                    this.view.startPlayback();
                    this.view.showPlayingState();
                }
            } else {
                this.view.showBuyDialog();
            }
        }

    }

    @Override
    public void onVideoInfo(final SubtitleBean subtitleBean) {
        // Resets the player and clears the loading and error states before showing the title,
        // cover and subtitle from the received info.
        view.resetPlayer();

        view.hideLoading();
        view.hideError();
        view.setTitle(subtitleBean.getTitle());
        view.showCover();
        view.setSubtitle(subtitleBean.getSubtitle());
    }

    /**
     * 绑定课程。
     */
    @Override
    public void bindCourse(CourseBean course) {
        this.course = course;

        // The course counts as purchased when price is "0.00" or "0" or free status is "1"; for
        // example, price "9.90" with free status "0" is not. Price, free status, purchase status
        // and collect status must be non-null, because equals is called on them.
        if (course.getPrice().equals("0.00") ||
                course.getPrice().equals("0") ||
                course.getFreeStatus().equals("1")) {
            purchased = true;//设置为已购买
            // For a purchased course, purchase status "1" shows continue-learning; any other value
            // sets the learn label.
            if (course.getPurchaseStatus().equals("1"))
                this.view.showContinueLearning();
            else
                this.view.setActionText(MyApplication.getAppContext().getString(R.string.activity_course_detail_learn));
        } else {
            purchased = false;//设置为未购买
            this.view.setActionText(MyApplication.getAppContext().getString(R.string.activity_course_detail_buy));
        }
        // courseId must be set before favorites can be toggled; the play address request that
        // follows leads to OrderCallback and then initPlayer.
        this.courseId = course.getId();
        //课程封面
        this.view.setCover(course.getCover());
        //请求播放地址
        this.requestPlayInfo(course.getId(), course.getVideoAddr());
        //课程标题
        this.view.setTitle(course.getTitle());

        if (course.getCollectStatus().equals("1")) {
            collected = true;//设置为已收藏
            this.view.showCollected();//已收藏，按钮显示已收藏
        } else {
            collected = false;//设置为未收藏
            this.view.showUncollected();//未收藏，按钮显示未收藏
        }
        this.view.setPurchased(this.purchased);//传入是否购买
    }

    /**
     * Sends both the id and the stored video address; the result is parsed as SubtitleBean through
     * OrderTypeToken and handled by OrderCallback.
     */
    public void requestPlayInfo(String courseId, String VideoAddr) {
        //请求播放地址
        AlbumApi.getInstance().getVideoAddr(courseId, VideoAddr, new OrderTypeToken(this).getType(), new OrderCallback(this));
    }

    /**
     * 收藏按钮点击事件处理。
     */
    @Override
    public void onFavoriteClick() {
        //检测登录状态
        if (UserSession.getInstance().isLoggedIn() == false) {
            this.view.showLoginDialog();
        } else {
            //登录状态下,收藏或取消收藏课程
            if (collected) {
                // A set collected flag sends uncollect, handled by ProgressCallback; a clear flag
                // sends collect, handled by FavoriteSuccessCallback. Those callbacks change the
                // button.
                removeFavorite(this.courseId);
            } else {
                addFavorite(CoursePlayPresenter.this.courseId);
            }
        }
    }

    // 取消收藏课程。
    private void removeFavorite(String courseId) {
        AlbumApi.getInstance().unCollectAlbum(courseId, new ProgressTypeToken(this).getType(), new ProgressCallback(this));
    }

    /**
     * 添加收藏课程。
     */
    private void addFavorite(String courseId) {
        AlbumApi.getInstance().collectAlbum(courseId, new StatusTypeToken(this).getType(), new FavoriteSuccessCallback(this));
    }

    /**
     * Controls are hidden and playback paused before progress is saved; onResume mirrors this by
     * resuming playback and then restoring progress.
     */
    @Override
    public void onPause() {
        this.view.hideControls();
        this.view.pauseVideo();
        this.view.saveProgress();
    }

    @Override
    public void onResume() {
        this.view.hideControls();
        this.view.playVideo();
        this.view.restoreProgress();
    }

}
