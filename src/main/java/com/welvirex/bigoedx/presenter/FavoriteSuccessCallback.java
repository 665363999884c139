/*
 * Handles the collect request from CoursePlayPresenter. Success switches the button to collected;
 * failure does nothing, leaving the button as it was.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

// FavoriteSuccessCallback -- 收藏课程请求的回调：成功后显示已收藏。
class FavoriteSuccessCallback implements ResultCallback {
    final CoursePlayPresenter presenter;

    FavoriteSuccessCallback(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.showCollected();//显示收藏成功
    }
}
