/*
 * Drives the exam clock. Each message with what 1 adds 1000 ms to the activity's elapsedMillis,
 * schedules the next message one second later and shows the formatted time, so three ticks give
 * 3000 ms. Messages with other codes are ignored.
 */
package com.welvirex.bigoedu.activity;

import android.os.Handler;
import android.os.Message;

import com.welvirex.bigoedu.util.DensityUtils;

class TimerHandler extends Handler {

	final PaperTestActivity activity;

	TimerHandler(PaperTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.elapsedMillis += 1000;
			activity.timerHandler.sendEmptyMessageDelayed(1,1000);
			String text = DensityUtils
					.formatTime(activity.elapsedMillis);
			activity.timerText.setText(text);
			break;
		default:
			break;
		}
	}
}
