/*
 * Click handler for the single-button dialog's button: it calls onLoadStart on the given callback
 * and then dismisses the dialog it was built with.
 */
package com.welvirex.bigoedu.util;

import android.app.Dialog;
import android.view.View;

import com.welvirex.bigoedu.callback.LoadCallback;

final class DialogSubmitListener implements View.OnClickListener {
    final LoadCallback callback;
    final Dialog dialog;

    DialogSubmitListener(LoadCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onLoadStart();
        dialog.dismiss();
    }
}
