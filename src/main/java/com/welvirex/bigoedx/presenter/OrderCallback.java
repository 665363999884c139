/*
 * Handles the play address response: it notifies TaskDispatcher listeners, decrypts the address,
 * gives it to the view and then starts the player through initPlayer.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.SubtitleBean;
import com.welvirex.bigoedx.manager.TaskDispatcher;

// OrderCallback -- 播放地址请求的回调：解密地址后交给界面并初始化播放器。
class OrderCallback implements ResultCallback {
    final CoursePlayPresenter presenter;

    OrderCallback(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failure does nothing, so the player is not initialized from this request.
     */
    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        TaskDispatcher.notifyListeners();
        // The URL is read from the SubtitleBean's subtitle field; a failed decrypt yields an empty
        // URL.
        SubtitleBean subtitle = (SubtitleBean) response.data;//返回课程视频连接
        presenter.view.setVideoUrl(presenter.decryptUrl(subtitle.getSubtitle()));
        presenter.initPlayer();
    }
}
