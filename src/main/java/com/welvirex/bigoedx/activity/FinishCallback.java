/*
 * Dialog callback whose confirm closes the given PaperTestActivity, while cancel leaves it open
 * and does nothing.
 */
package com.welvirex.bigoedx.activity;

import com.welvirex.bigoedx.listener.DialogCallback;

class FinishCallback implements DialogCallback {
    private final PaperTestActivity activity;

    FinishCallback(PaperTestActivity activity) {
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
