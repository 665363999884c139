/*
 * Handles the reply to SettingPresenter's logout request. A failure hides the progress indicator
 * and shows the server's message. A success ends the local session, notifies secondary listeners,
 * sends the view to the login screen and then deletes stored error data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.ToastUtils;

class LogoutCallback implements ResultCallback{
    final SettingPresenter presenter;

    LogoutCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideProgress();
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideProgress();
        // The session is cleared before notifySecondary, so listeners see the logged-out state.
        UserSession.getInstance().logout();
        ListenerDispatcher.notifySecondary();
        presenter.view.hideProgress();
        presenter.view.navigateToLogin();
        PaperRepository.getInstance().deleteAllErrorData();
    }
}
