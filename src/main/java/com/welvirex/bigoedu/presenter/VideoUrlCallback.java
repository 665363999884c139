/*
 * On a successful video-address reply, decrypts the address through resolveVideoAddress, hands it
 * to the view, then sets up the player listeners and controls. Errors are dropped, so a failed
 * request never sets up the player.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.entity.VideoUrlBean;
import com.welvirex.bigoedu.common.EventDispatcher;

class VideoUrlCallback implements ResultCallback {
    final CourseDetailPresenter owner;

    VideoUrlCallback(CourseDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
    }

    @Override
    public void success(Result result) {
        EventDispatcher.notifyFinish();
        VideoUrlBean videoUrl = (VideoUrlBean) result.data;
        // If decryption fails, the empty string from resolveVideoAddress is still passed to
        // initVideo.
        owner.view.initVideo(owner.resolveVideoAddress(videoUrl.getVideo_address()));
        // initPlayer runs only after initVideo, so the player already has the address.
        owner.initPlayer();
    }
}
