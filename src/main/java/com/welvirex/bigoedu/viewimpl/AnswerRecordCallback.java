/*
 * Load callback for the answer record screen: when loading starts it makes the activity hand in
 * the paper, and the finish event does nothing.
 */
package com.welvirex.bigoedu.viewimpl;

import com.welvirex.bigoedu.callback.LoadCallback;

class AnswerRecordCallback implements LoadCallback {
    private final AnswerRecordActivity activity;

    AnswerRecordCallback(AnswerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        activity.handInPaper();
    }

    @Override
    public void onLoadFinish() {

    }
}
