/*
 * Drives the once-per-second countdown of VerifyCodePresenter2: each message with what 1 lowers
 * the presenter's countdown, shows it in seconds and queues the next tick, until the count reaches
 * 1, when the retry text replaces the time text.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {
    final VerifyCodePresenter2 presenter;

    CountdownHandler2(VerifyCodePresenter2 p) {
        this.presenter = p;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Starting from 60, the ticks show 59s down to 1s, and the tick that finds
                // countdown at 1 ends the chain.
                if (presenter.countdown > 1) {
                    VerifyCodePresenter2 verifyCodePresenter2 = presenter;
                    verifyCodePresenter2.countdown--;
                    presenter.view.setTimeText(presenter.countdown + "s");
                    presenter.handler.sendEmptyMessageDelayed(1, 1000L);
                    return;
                }
                presenter.view.showRetryText();
                presenter.view.hideTimeText();
                return;
            default:
                return;
        }
    }
}
