package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

/**
 * On success the flag and the view change to collected; errors are ignored.
 */
class CollectCallback implements ResultCallback {
    final CourseDetailPresenter owner;

    CollectCallback(CourseDetailPresenter paramCourseDetailPresenter) {
        this.owner = paramCourseDetailPresenter;
    }

    @Override
    public void error(int paramInt, String paramString) {
    }

    @Override
    public void success(Result paramResult) {
        owner.isCollected = true;
        owner.view.showCollected();
    }
}
