/*
 * Dialog callback for the title-bar back button in PaperTestActivity: confirm finishes the
 * activity, and cancel does nothing.
 */
package com.welvirex.bigoedx.activity;

import com.welvirex.bigoedx.listener.DialogCallback;

class QuitCallback implements DialogCallback {
    private final PaperTestActivity activity;

    QuitCallback(PaperTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
