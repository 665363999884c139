/*
 * Dialog callback that finishes the given exam activity as soon as onLoadStart is called;
 * onLoadFinish does nothing.
 */
package com.welvirex.bigoedu.activity;

import com.welvirex.bigoedu.callback.LoadCallback;

class ExitCallback implements LoadCallback {

	final PaperTestActivity activity;

	ExitCallback(PaperTestActivity activity) {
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
