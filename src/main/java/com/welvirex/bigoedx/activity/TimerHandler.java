/*
 * Drives PaperTestActivity's one-second timer. Each message with what = 1 adds 1000 ms to the
 * activity's time, reposts itself one second later and shows the formatted total.
 */
package com.welvirex.bigoedx.activity;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedx.util.CommonUtils;

class TimerHandler extends Handler {
    private final PaperTestActivity activity;

    TimerHandler(PaperTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.time = activity.time + 1000;
                // The repost keeps the loop going, so the single message sent from onCreate is
                // enough to start it.
                activity.handler.sendEmptyMessageDelayed(1, 1000);
                activity.timerText.setText(CommonUtils
                        .formatDuration(activity.time));
                break;
        }
    }
}
