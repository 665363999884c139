/*
 * On confirm, ends the paper through finishPaper without saving progress; cancel does nothing.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.listener.DialogCallback;

class QuitConfirmListener implements DialogCallback {
    final PaperPresenter presenter;

    QuitConfirmListener(PaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        presenter.view.finishPaper();
    }
}
