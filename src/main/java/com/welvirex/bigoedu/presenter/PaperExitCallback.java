/*
 * Dialog callback for PaperController.exitPaper. onLoadStart runs the hand-in steps of the
 * all-answered path: it stores the elapsed time in UserSession, posts -2 on the EventBus, puts the
 * paper back as the session's first paper and closes the screen. onLoadFinish does nothing.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import org.greenrobot.eventbus.EventBus;

class PaperExitCallback implements LoadCallback {
    final PaperController presenter;

    PaperExitCallback(PaperController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadStart() {
        UserSession.getInstance().setLoginTime(presenter.elapsedMillis);
        EventBus.getDefault().post(-2);
        ExamSession.getInstance().setFirstPaper(presenter.paper);
        presenter.view.closeScreen();
    }

    @Override
    public void onLoadFinish() {

    }
}
