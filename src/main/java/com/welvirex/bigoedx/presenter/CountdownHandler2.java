/*
 * Runs CodePresenter's resend countdown on the thread that created it, reading and writing the
 * presenter's countdown field directly. Each tick lowers the count, shows it as text such as "59s"
 * and schedules the next tick one second later.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {
  final CodePresenter presenter;

  CountdownHandler2(CodePresenter codePresenter) {
    this.presenter = codePresenter;
  }

  @Override
  public void handleMessage(Message message) {
    switch(message.what) {
      default:
        return;
      // message 1 ticks the countdown once per second until it runs out
      case 1:
        // Once countdown is 1, no further message is posted. The count text is hidden and resend
        // is re-enabled, which ends the chain.
        if(presenter.countdown > 1) {
          presenter.countdown--;
          presenter.view.setCountdownText(presenter.countdown + "s");
          presenter.handler.sendEmptyMessageDelayed(1, 1000L);
          return;
        } else {
          presenter.view.hideCountdown();
          presenter.view.enableResend();
          return;
        }
    }
  }
}
