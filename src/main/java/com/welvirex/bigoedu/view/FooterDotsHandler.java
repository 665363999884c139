/*
 * Each message 0 shows the current dot frame and schedules the next one 300 ms later, stopping
 * once owner.loading is false.
 */
package com.welvirex.bigoedu.view;

import android.os.Handler;
import android.os.Message;

/**
 * Steps the dots in the footer of a MyListView while a page is loading.
 */
class FooterDotsHandler extends Handler {

	final MyListView owner;

	FooterDotsHandler(MyListView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && owner.loading) {
			owner.setDotText(owner.footerIndex);
			// The frames run 0 to 5 and start again.
			owner.footerIndex = (owner.footerIndex + 1) % 6;
			// Dropping queued frames first keeps only one pending, so repeated starts do not speed
			// the dots up.
			removeMessages(0);
			sendEmptyMessageDelayed(0, 300);
		}
	}
}
