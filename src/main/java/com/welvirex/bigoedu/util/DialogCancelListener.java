/*
 * Click handler for the two-button dialog's cancel button: it reports onLoadFinish to the callback
 * and then dismisses the dialog it was built with.
 */
package com.welvirex.bigoedu.util;

import android.app.Dialog;
import android.view.View;

import com.welvirex.bigoedu.callback.LoadCallback;

final class DialogCancelListener implements View.OnClickListener {
    final LoadCallback callback;
    final Dialog dialog;

    DialogCancelListener(LoadCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onLoadFinish();
        dialog.dismiss();
    }
}
