package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

/**
 * Shows the server's error message as a toast; on success the flag and the view change to
 * uncollected.
 */
class CancelCollectCallback implements ResultCallback {
    final CourseDetailPresenter owner;

    CancelCollectCallback(CourseDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void success(Result result) {
        owner.isCollected = false;
        owner.view.showUncollected();
    }
}
