package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

/**
 * On success the flag and the view change to collected; errors are ignored.
 */
class CollectCallback implements ResultCallback {
    final CourseDetailPresenter owner;

    CollectCallback(CourseDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
    }

    @Override
    public void success(Result result) {
        owner.isCollected = true;
        owner.view.showCollected();
    }
}
