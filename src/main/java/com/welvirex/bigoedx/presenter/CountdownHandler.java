/*
 * Drives a once-a-second countdown for SmsCodePresenter. Each message 1 lowers the presenter's
 * secondsLeft, shows it and schedules the next tick a second later. The final tick re-enables
 * resending.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final SmsCodePresenter presenter;

    CountdownHandler(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Starting from 60, the display runs from 59s down to 1s. The tick that finds 1
                // ends the chain and reports the timeout.
                if (presenter.secondsLeft > 1) {
                    SmsCodePresenter smsCodePresenter = presenter;
                    smsCodePresenter.secondsLeft--;
                    presenter.view.setCountdownText(presenter.secondsLeft + "s");
                    presenter.handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    presenter.view.enableResend();
                    presenter.view.showCodeTimeout();
                }
                break;
            // Other message codes are ignored.
            default:
                return;
        }
    }
}
