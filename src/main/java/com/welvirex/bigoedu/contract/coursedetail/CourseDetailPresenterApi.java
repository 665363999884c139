/*
 * Declares the course detail presenter as click and full-screen events plus two bind calls.
 * bindDetail takes the loaded CourseDetailBean and bindVideo takes the VideoUrlBean. None of them
 * returns a value, so results reach the screen only through CourseDetailView.
 */
package com.welvirex.bigoedu.contract.coursedetail;

import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.VideoUrlBean;

/**
 * Course detail screen with the video player (CourseDetailActivity), implemented by
 * CourseDetailPresenter.
 */
public interface CourseDetailPresenterApi {
    /**
     * The start-learning button.
     */
    void onPlayClick();

    void onCollectClick();

    /**
     * The full-screen button.
     */
    void onPlayStart();

    /**
     * Leaving full screen.
     */
    void onPlayEnd();

    void bindDetail(CourseDetailBean detail);

    void bindVideo(VideoUrlBean video);
}
