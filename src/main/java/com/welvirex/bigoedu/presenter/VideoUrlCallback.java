package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.welvirex.bigoedu.common.EventDispatcher;

/**
 * Decrypts the returned address, passes it to the view and then sets up the player; errors are
 * ignored.
 */
class VideoUrlCallback implements ResultCallback {
    final CourseDetailPresenter owner;

    VideoUrlCallback(CourseDetailPresenter paramCourseDetailPresenter) {
        this.owner = paramCourseDetailPresenter;
    }

    @Override
    public void error(int paramInt, String paramString) {
    }

    @Override
    public void success(Result paramResult) {
        EventDispatcher.notifyFinish();
        VideoUrlBean localVideoUrlBean = (VideoUrlBean) paramResult.data;
        owner.view.initVideo(owner.resolveVideoAddress(localVideoUrlBean.getVideo_address()));
        // initPlayer runs only after initVideo, so the player already has the address.
        owner.initPlayer();
    }
}
