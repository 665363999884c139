/*
 * Handles the uncollect request from CoursePlayPresenter. Failure shows the server message as a
 * toast, and success switches the favorite button back to uncollected.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

// ProgressCallback -- 取消收藏请求的回调：失败时提示信息，成功后显示未收藏。
class ProgressCallback implements ResultCallback {
    final CoursePlayPresenter presenter;

    ProgressCallback(CoursePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtils.showToast(msg);//显示结果信息
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.showUncollected();//显示取消收藏成功
    }
}
