package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

/**
 * Callback that ignores both outcomes, so the sign-in request changes no state.
 */
class NoopCallback implements ResultCallback {
    final CourseClassfyPresenter owner;

    NoopCallback(CourseClassfyPresenter paramCourseClassfyPresenter) {
        this.owner = paramCourseClassfyPresenter;
    }

    @Override
    public void error(int paramInt, String paramString) {
    }

    @Override
    public void success(Result paramResult) {
    }
}
