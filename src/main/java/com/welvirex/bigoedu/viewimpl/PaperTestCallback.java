/*
 * Load callback for the paper test screen. It closes the activity as soon as loading starts, and
 * the finish event does nothing.
 */
package com.welvirex.bigoedu.viewimpl;

import com.welvirex.bigoedu.callback.LoadCallback;

class PaperTestCallback implements LoadCallback {
    private final PaperTestActivity activity;

    PaperTestCallback(PaperTestActivity activity) {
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
