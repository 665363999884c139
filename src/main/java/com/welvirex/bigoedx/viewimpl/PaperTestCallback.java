/*
 * Dialog callback for the paper test screen: confirming closes the activity, and cancelling leaves
 * it open.
 */
package com.welvirex.bigoedx.viewimpl;

import com.welvirex.bigoedx.listener.DialogCallback;

class PaperTestCallback implements DialogCallback {

    final PaperTestActivity activity;

    PaperTestCallback(PaperTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
