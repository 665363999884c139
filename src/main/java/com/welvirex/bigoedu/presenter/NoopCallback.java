/*
 * Result callback that ignores both outcomes. CourseClassfyPresenter uses it for the punchSign
 * request, so that reply never touches loadedCount or the view.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

class NoopCallback implements ResultCallback {
    final CourseClassfyPresenter owner;

    NoopCallback(CourseClassfyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
    }

    @Override
    public void success(Result result) {
    }
}
