/*
 * Each message 1 adds one point to the shown progress and asks for the next one 20 ms later,
 * stopping at score; 80 points take about 1.6 s.
 */
package com.welvirex.bigoedu.view;

import android.os.Handler;
import android.os.Message;

/**
 * Counts the shown progress of a FinalScoreView up to its score, one point a step.
 */
class FinalScoreHandler extends Handler {

	final FinalScoreView owner;

	FinalScoreHandler(FinalScoreView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && owner.progress < owner.score) {
			owner.progress++;
			owner.invalidate();
			sendEmptyMessageDelayed(1, 20);
		}
	}
}
