/*
 * Declares the course detail screen with its video player: cover and start-learning controls, the
 * collect state, navigation to login or purchase, and a player whose icons, control bars and
 * full-screen mode are switched one call at a time. The presenter supplies a MediaPlayerListener,
 * a frame click listener and a seek bar touch listener, so playback and touch events flow back to
 * it.
 */
package com.welvirex.bigoedu.contract.coursedetail;

import android.view.View;

import com.welvirex.bigoedu.callback.MediaPlayerListener;

public interface CourseDetailView {
    void setPresenter(CourseDetailPresenterApi presenter);

    void setTitle(String title);

    void setCoverImage(String url);

    void hideCoverImage();

    void setStartLearnText(String text);

    void hideStartLearn();

    void hideStartButton();

    void selectSecondTab();

    void showCollected();

    void showUncollected();

    void hideCollectButton();

    void setFullScreenFlag(boolean f);

    void goToLogin();

    void goToBuy();

    void showTryPlayLayout();

    void showLoadingView();

    void hideLoadingView();

    /**
     * Creates the player for the address.
     */
    void initVideo(String url);

    /**
     * Plays another address in the existing player.
     */
    void setVideoUrl(String url);

    void addVideoView();

    /**
     * A boolean switch for the try-play case, used together with showTryPlayLayout.
     */
    void setTryUser(boolean isTry);

    void setMediaPlayerListener(MediaPlayerListener playerListener);

    void setVideoFrameClickListener(View.OnClickListener listener);

    void setSeekBarTouchListener(View.OnTouchListener listener);

    void startPlay();

    void setMaxTime(int time);

    void onLoadStart();

    void onLoadEnd();

    void showPausedIcon();

    void showPlayingIcon();

    void showReplayImage();

    void hideReplayImage();

    void hidePlayImage();

    void enterFullScreen();

    void exitFullScreen();

    void showPlayControlBar();

    void showFullControlBar();

    void showControlBar();

    void hideAllControls();

    /**
     * The only method here that returns a value; it lets the caller read control visibility back
     * from the screen.
     */
    boolean isControlsVisible();
}
