/*
 * Connects the logout confirmation dialog to AboutPresenter: each onLoadStart call starts a logout
 * request, and onLoadFinish does nothing.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.callback.LoadCallback;

class LogoutDialogListener implements LoadCallback {
    final AboutPresenter owner;

    LogoutDialogListener(AboutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadStart() {
        owner.logout();
    }

    @Override
    public void onLoadFinish() {

    }
}
