/*
 * Each message 0 moves angle on 10 degrees, wrapping at 360, and asks for the next one 30 ms
 * later; the loop ends once running is false.
 */
package com.welvirex.bigoedu.view;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the arc of a VideoLoadView while it runs.
 */
class VideoLoadHandler extends Handler {

	final VideoLoadView owner;

	VideoLoadHandler(VideoLoadView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && owner.running) {
			owner.angle = (owner.angle + 10) % 360;
			owner.invalidate();
			sendEmptyMessageDelayed(0, 30);
		}
	}
}
