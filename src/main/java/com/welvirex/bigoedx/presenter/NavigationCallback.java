/*
 * Dialog callback that starts SettingPresenter.logout when the user continues and does nothing on
 * cancel.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.listener.DialogCallback;

class NavigationCallback implements DialogCallback {
    final SettingPresenter presenter;

    NavigationCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onContinue() {
            presenter.logout();
    }

    @Override
    public void onCancel() {

    }
}
