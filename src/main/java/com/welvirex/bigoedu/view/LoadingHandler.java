/*
 * Spins the arc 10 degrees per message, 30 ms apart, so a full turn takes 36 messages, about 1.1
 * s; the loop ends at the first message after running is cleared.
 */
package com.welvirex.bigoedu.view;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the arc of a LoadingView: while it runs, each message moves the start angle on and asks
 * for the next turn.
 */
class LoadingHandler extends Handler {

	final LoadingView owner;

	LoadingHandler(LoadingView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && owner.running) {
			owner.angle = (owner.angle + 10) % 360;
			owner.invalidate();
			// Removing first keeps one pending turn, so repeated starts do not speed it up.
			removeMessages(0);
			sendEmptyMessageDelayed(0, 30);
		}
	}
}
