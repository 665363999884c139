/*
 * Drives the paper timer: each message 1 adds 1000 ms to PaperPresenter.elapsedMillis, queues the
 * next tick and shows the formatted time.
 */
package com.welvirex.bigoedx.presenter;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedx.util.CommonUtils;

class TimerHandler extends Handler {
    final PaperPresenter presenter;

    TimerHandler(PaperPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                presenter.elapsedMillis += 1000;
                // The next tick is queued before the time is shown; after 3 ticks elapsedMillis is
                // 3000 and each tick queues another.
                presenter.timerHandler.sendEmptyMessageDelayed(1, 1000);
                presenter.view.showElapsedTime(CommonUtils.formatDuration(presenter.elapsedMillis));
                break;
            default:
                break;
        }
    }
}
