/*
 * Runs the resend countdown for the presenter. Each message 1 decrements countdownSeconds, shows
 * the new value and posts itself again one second later.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final VerifyCodePresenter presenter;

    CountdownHandler(VerifyCodePresenter verifyCodePresenter) {
        this.presenter = verifyCodePresenter;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Starting from 60 this shows 59s, 58s and so on down to 1s, one step per second.
                // When the count is 1, the timer text is hidden, the retry button appears and no
                // further message is queued. Any other message code is ignored.
                if (this.presenter.countdownSeconds > 1) {
                    this.presenter.countdownSeconds = this.presenter.countdownSeconds - 1;
                    this.presenter.view.showCountdown(String.valueOf(this.presenter.countdownSeconds) + "s");
                    this.presenter.handler.sendEmptyMessageDelayed(1, 1000);
                    return;
                }
                this.presenter.view.hideTimeText();
                this.presenter.view.showRetryButton();
                return;
            default:
                return;
        }
    }
}
