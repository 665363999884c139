/*
 * Finishes the enterprise switch that EnterpriseListPresenter starts for a logged-in user. Both
 * outcomes end the session through UserSession.logout, hide loading and send the view to the main
 * screen; success also calls ListenerDispatcher.notifySecondary before navigating.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.UserSession;

class EnterpriseFetchCallback implements ResultCallback {
    final EnterpriseListPresenter presenter;

    EnterpriseFetchCallback(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        UserSession.getInstance().logout();
        presenter.view.navigateToMain();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Logout runs before notifySecondary, so notified listeners see the session already ended.
        UserSession.getInstance().logout();
        ListenerDispatcher.notifySecondary();
        presenter.view.hideLoading();
        presenter.view.navigateToMain();
    }
}
