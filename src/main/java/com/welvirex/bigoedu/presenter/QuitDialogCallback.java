/*
 * Callback for PaperController's back-press confirm dialog. onLoadStart opens the report through
 * the controller's view without closing the screen, and onLoadFinish does nothing.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.callback.LoadCallback;

class QuitDialogCallback implements LoadCallback {
    final PaperController presenter;

    QuitDialogCallback(PaperController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadStart() {
        presenter.view.openReport();
    }

    @Override
    public void onLoadFinish() {

    }
}
