/*
 * Request callback for LoginController whose success and error methods both do nothing, so the
 * reply and any error are dropped without any view change.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

class EmptyCallback implements ResultCallback {
    final LoginController presenter;

    EmptyCallback(LoginController loginController) {
        this.presenter = loginController;
    }

    @Override
    public void success(Result result) {
    }

    @Override
    public void error(int code, String msg) {
    }
}
