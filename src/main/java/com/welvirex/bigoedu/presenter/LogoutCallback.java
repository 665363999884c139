/*
 * Finishes the logout started from the About screen. On error the session is kept and the server
 * message is shown as a toast; on success the session and stored error data are cleared and the
 * page is closed.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class LogoutCallback implements ResultCallback {
    final AboutPresenter owner;

    LogoutCallback(AboutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        owner.view.hideLogout();
        ToastUtil.showMessage(message);

    }

    /**
     * The session is cleared before the pause notification and before the view's closePage hook
     * runs.
     */
    @Override
    public void success(Result data) {
        owner.view.hideLogout();
        UserSession.getInstance().clearSession();
        LifecycleDispatcher.notifyPause();
        owner.view.hideLogout();
        // clearErrorData runs only after closePage returns, last of all the steps.
        owner.view.closePage();
        //状态保存清除
        ErrorDbManager.getInstance().clearErrorData();
    }
}
