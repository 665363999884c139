/*
 * Handles the logout reply sent after a logged-in user picks a new enterprise. On both outcomes
 * the session is cleared, loading is hidden and the screen returns to main; only success also
 * calls LifecycleDispatcher.notifyPause.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;

class EnterpriseCallback implements ResultCallback {
    final EnterpriseListPresenter owner;

    EnterpriseCallback(EnterpriseListPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void error(int code, String message) {
        owner.view.hideLoading();
        UserSession.getInstance().clearSession();//失败也清除数据
        owner.view.backToMain();
    }

    @Override
    public void success(Result data) {
        UserSession.getInstance().clearSession();
        LifecycleDispatcher.notifyPause();
        owner.view.hideLoading();
        owner.view.backToMain();
    }
}
