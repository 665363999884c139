/*
 * Completes the logout request that CouponPresenter.loadEnterpriseList sends.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;

/**
 * After logout, success or failure, the session is cleared and the user goes to the main screen.
 */
class EnterpriseListCallback implements ResultCallback {
    final CouponPresenter presenter;

    EnterpriseListCallback(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        UserSession.getInstance().clearSession();
        // Only the success path notifies LifecycleDispatcher; the error path skips it.
        LifecycleDispatcher.notifyPause();
        presenter.view.hideLoading();
        presenter.view.navigateToMain();
    }

    @Override
    public void error(int code, String msg) {
        // In both paths the session is cleared before navigateToMain.
        UserSession.getInstance().clearSession();
        presenter.view.hideLoading();
        presenter.view.navigateToMain();
    }
}
