/*
 * Dialog callback for the answer record screen: confirming submits the paper through the activity,
 * and cancelling does nothing.
 */
package com.welvirex.bigoedx.viewimpl;

import com.welvirex.bigoedx.listener.DialogCallback;

class AnswerRecordCallback implements DialogCallback {

    final AnswerRecordActivity activity;

    AnswerRecordCallback(AnswerRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        activity.submitPaper();
    }
}
