/*
 * Drives the exam clock for PaperController. Each message 1 adds 1000 ms to elapsedMillis,
 * schedules the next message 1 a second later and shows the formatted time. A single
 * sendEmptyMessage(1) therefore keeps the clock ticking, and other message codes are ignored.
 */
package com.welvirex.bigoedu.presenter;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedu.util.DensityUtils;

class TimerHandler extends Handler {
    final PaperController presenter;

    /**
     * Uses Handler's no-argument constructor, so messages run on the looper of the thread that
     * creates the PaperController.
     */
    TimerHandler(PaperController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                presenter.elapsedMillis += 1000;
                presenter.timerHandler.sendEmptyMessageDelayed(1, 1000);
                presenter.view.setRightText(DensityUtils.formatElapsed(presenter.elapsedMillis));
                break;
        }
    }
}
