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

    CancelCollectCallback(CourseDetailPresenter paramCourseDetailPresenter) {
        this.owner = paramCourseDetailPresenter;
    }

    @Override
    public void error(int paramInt, String paramString) {
        ToastUtil.showToast(paramString);
    }

    @Override
    public void success(Result paramResult) {
        owner.isCollected = false;
        owner.view.showUncollected();
    }
}
