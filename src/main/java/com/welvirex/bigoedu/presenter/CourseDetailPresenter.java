/*
 * Drives the course detail screen. bindDetail decides from the price and purchase flags whether
 * the course is playable, sets the cover, title and collect state, and requests the video address.
 * VideoUrlCallback then decrypts that address and calls initPlayer. The isFree flag gates playing,
 * full-screen mode and seek-bar touches, and isCollected decides whether a tap collects or
 * uncollects. A Handler message with what 1 hides the controls; the show paths cancel it and
 * schedule a new one five seconds out.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.contract.coursedetail.CourseDetailContract;
import com.welvirex.bigoedu.contract.coursedetail.CourseDetailView;
import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.welvirex.bigoedu.listener.PlayerCallback;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.util.AesDecryptor;
import com.welvirex.bigoedu.util.ToastUtil;

public class CourseDetailPresenter implements CourseDetailContract {
    /**
     * Package-visible so the callbacks and HideControlsHandler can drive the view.
     */
    CourseDetailView view;
    /**
     * Null until bindDetail runs. onPlayClick reads it, so play must not be tapped before the
     * detail is bound.
     */
    private CourseDetailBean courseDetail;

    /**
     * True when the course costs nothing or has been bought; see bindDetail.
     */
    private boolean isFree = false;
    boolean isCollected = false;
    /**
     * Empty until bindDetail runs; collect and uncollect send it as the album id.
     */
    private String courseId = "";
    /**
     * Posting what 1 here hides all controls once the delay passes.
     */
    private Handler hideHandler = new HideControlsHandler(this);

    public CourseDetailPresenter(CourseDetailView courseDetailView)
    {
        this.view = courseDetailView;
        this.view.setPresenter(this);
        // Schedules the first auto-hide five seconds after construction.
        this.hideHandler.sendEmptyMessageDelayed(1, 5000L);
    }

    private void collectCourse(String albumId)
    {
        AlbumApi.getInstance().collectAlbum(albumId, new CollectResultType(this).getType(), new CollectCallback(this));
    }

    private void cancelCollect(String albumId)
    {
        AlbumApi.getInstance().unCollectAlbum(albumId, new CancelCollectResultType(this).getType(), new CancelCollectCallback(this));
    }

    /**
     * Returns the decrypted address, or an empty string when decryption throws for any reason.
     */
    final String resolveVideoAddress(String encryptedAddress)
    {
        try
        {
            return new AesDecryptor().decrypt(encryptedAddress);
        }
        catch (Exception e)
        {
        }
        return "";
    }


    /**
     * Runs after the video URL arrives; setTryUser is the inverse of isFree as set by
     * bindDetail.
     */
    final void initPlayer()
    {
        this.view.setMediaPlayerListener(new PlayerEventListener());
        this.view.setVideoFrameClickListener(new ControlClickListener());
        this.view.setSeekBarTouchListener(new ControlTouchListener());
        this.view.setTryUser(!this.isFree);
        this.view.addVideoView();
        this.view.showPlayControlBar();
    }

    /**
     * A user who is not logged in goes to login before any price check, and a paid, unbought
     * course goes to buy. A playable course whose default video id is "0" only shows a toast and
     * does not start.
     */
    @Override
    public void onPlayClick()
    {
        if (!UserSession.getInstance().isLoggedIn()) {
            view.goToLogin();
        } else if (isFree) {
            if (courseDetail.getDefault_video_id().equals("0")) {
                ToastUtil.showToast("视频地址有误！");
            } else {
                view.showLoadingView();
                view.hideCoverImage();
                view.startPlay();
            }
        } else {
            view.goToBuy();
        }

    }

    @Override
    public void bindDetail(CourseDetailBean detail)
    {
        this.courseDetail = detail;
        // Example: price "99.00" with is_buy "0" is paid and shows the buy text. Price "0" or
        // "0.00", or is_buy "1", counts as free. Only these two exact price strings match, so
        // "0.0" counts as paid.
        if (!detail.getPromote_price().equals("0.00")
                && !detail.getPromote_price().equals("0")
                && !detail.getIs_buy().equals("1")) {
            isFree = false;
            view.setStartLearnText(MyApplication.getInstance().getString(R.string.activity_course_detail_buy));
        } else {
            isFree = true;
            // For a free course already studied (is_study "1"), the second tab is selected and the
            // start text is left unchanged.
            if (detail.getIs_study().equals("1")) {
                view.selectSecondTab();
            } else {
                view.setStartLearnText(MyApplication.getInstance().getString(R.string.activity_course_detail_learn));
            }
        }


        this.courseId = detail.getId();
        this.view.setCoverImage(detail.getMobile_min_cover());
        // The video address is requested right away with the default video id, even for a paid
        // course.
        loadVideoUrl(detail.getId(), detail.getDefault_video_id());
        this.view.setTitle(detail.getName());
        if (detail.getIs_collect().equals("1"))
        {
            this.isCollected = true;
            this.view.showCollected();
        }else{
            this.isCollected = false;
            this.view.showUncollected();
        }

        // The full-screen flag mirrors isFree.
        this.view.setFullScreenFlag(this.isFree);
    }

    /**
     * Switches the screen to playback. It hides the cover, play image and start button and shows
     * the video's own title. The address is passed as it is, without resolveVideoAddress.
     */
    @Override
    public void bindVideo(VideoUrlBean videoUrl)
    {
        this.view.hideLoadingView();
        this.view.hideCoverImage();
        this.view.hidePlayImage();
        this.view.setTitle(videoUrl.getVideo_title());
        this.view.hideStartButton();
        this.view.setVideoUrl(videoUrl.getVideo_address());
    }

    public void loadVideoUrl(String albumId, String videoId)
    {
        AlbumApi.getInstance().getVideoAddress(albumId, videoId, new VideoUrlType(this).getType(), new VideoUrlCallback(this));
    }

    /**
     * isCollected changes only when a request succeeds, so a tap while a request is still pending
     * sends the same request again.
     */
    @Override
    public void onCollectClick()
    {
        // isCollected is set in bindDetail and by the collect callbacks.
        if (UserSession.getInstance().isLoggedIn())
        {
            if (this.isCollected)
                cancelCollect(this.courseId);
            else
                collectCourse(this.courseId);
        }else{
            view.goToLogin();
        }
    }

    /**
     * On start, hides the controls, shows the full bar and enters full screen; onPlayEnd reverses
     * the bar and the screen mode.
     */
    @Override
    public void onPlayStart()
    {
        this.view.hideAllControls();
        this.view.showFullControlBar();
        this.view.enterFullScreen();
    }

    @Override
    public void onPlayEnd()
    {
        this.view.hideAllControls();
        this.view.showPlayControlBar();
        this.view.exitFullScreen();
    }

    /**
     * Toggles the controls on each tap. Hiding cancels the pending hide; showing schedules a new
     * one in five seconds.
     */
    class ControlClickListener implements View.OnClickListener {
        ControlClickListener()
        {
        }

        @Override
        public void onClick(View v)
        {
            if (view.isControlsVisible())
            {
                hideHandler.removeMessages(1);
                view.hideAllControls();
            }else{
                view.showControlBar();
                // Removing first keeps at most one pending hide, so repeated taps restart the five
                // seconds instead of stacking messages.
                hideHandler.removeMessages(1);
                hideHandler.sendEmptyMessageDelayed(1, 5000L);
            }
        }
    }

    class ControlTouchListener
            implements View.OnTouchListener
    {
        ControlTouchListener()
        {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // ACTION_DOWN shows the controls and holds back the hide; ACTION_UP hides them again
            // after 5 seconds.
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    view.showControlBar();
                    hideHandler.removeMessages(1);
                    break;
                case MotionEvent.ACTION_UP:
                    hideHandler.sendEmptyMessageDelayed(1, 5000L);
                    break;
            }
            // Returning true consumes the touch, so for a course that is not free the seek bar
            // never receives it and cannot be dragged. Free courses return false and seek
            // normally.
            if (isFree)
                return false;
            else
                return true;
        }
    }


    /**
     * Maps player events to view state. Buffering and prepared toggle the loading state, end shows
     * replay, and pause and resume swap the play icon. Seek reports the max time, and stop does
     * nothing.
     */
    class PlayerEventListener
            implements PlayerCallback
    {
        PlayerEventListener()
        {
        }

        @Override
        public void onBuffering()
        {
            view.onLoadStart();
        }

        @Override
        public void onEnd()
        {
            view.showReplayImage();
        }

        @Override
        public void onPause()
        {
            view.showPausedIcon();
        }

        @Override
        public void onPrepared()
        {
            view.onLoadEnd();
            view.hideLoadingView();
            view.hideReplayImage();
            view.showPlayingIcon();
        }

        @Override
        public void onResume()
        {
            view.showPlayingIcon();
        }

        @Override
        public void onSeek(int maxTime)
        {
            view.setMaxTime(maxTime);
            view.showPlayingIcon();
        }

        @Override
        public void onStop()
        {
        }

        @Override
        public void onVideoReady()
        {
            view.hideStartButton();
        }
    }
}
