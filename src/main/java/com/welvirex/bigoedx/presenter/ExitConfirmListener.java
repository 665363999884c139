/*
 * Handles the dialog that PaperPresenter.exit shows when not all questions are answered: cancel
 * does nothing, and confirm runs the same submit steps as exit's all-answered branch.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.listener.DialogCallback;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import org.greenrobot.eventbus.EventBus;

class ExitConfirmListener implements DialogCallback {
    final PaperPresenter presenter;

    ExitConfirmListener(PaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        //交卷
        UserSession.getInstance().setLoginTime(presenter.elapsedMillis);
        // Posts -2 on the event bus before storing the paper as the secondary record, the same
        // order exit uses; keep both paths in step.
        EventBus.getDefault().post(-2);
        PaperSession.getInstance().setSecondaryRecord(presenter.paper);
        presenter.view.closeView();
    }
}
