/*
 * On a successful video address response, signals EventDispatcher, replaces the bean's encrypted
 * address with the presenter's decrypted one, and posts the bean on the default EventBus.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.EventDispatcher;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import org.greenrobot.eventbus.EventBus;

class VideoUrlCallback2 implements ResultCallback {
    final CourseDetailPresenter3 presenter;

    VideoUrlCallback2(CourseDetailPresenter3 courseDetailPresenter3) {
        this.presenter = courseDetailPresenter3;
    }

    @Override
    public void error(int code, String msg) {
    }

    @Override
    public void success(Result result) {
        EventDispatcher.notifyFinish();
        VideoUrlBean videoUrlBean = (VideoUrlBean) result.data;
        // Decrypting before posting means subscribers receive the decrypted address, or an empty
        // one if decryption failed.
        videoUrlBean.setVideo_address(this.presenter.resolveVideoAddress(videoUrlBean.getVideo_address()));
        EventBus.getDefault().post(videoUrlBean);
    }
}
