/*
 * Dialog callback whose onLoadStart finishes the exam activity; onLoadFinish does nothing.
 */
package com.welvirex.bigoedu.activity;

import com.welvirex.bigoedu.callback.LoadCallback;

class QuitCallback implements LoadCallback {

	final PaperTestActivity activity;

	QuitCallback(PaperTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadStart() {
		activity.finish();
	}

	@Override
	public void onLoadFinish() {

	}
}
