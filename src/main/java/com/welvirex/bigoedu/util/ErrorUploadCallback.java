/*
 * Response handler for single-question uploads. When isSingle is true it toasts the server message
 * on error or the success string on success; otherwise both outcomes stay silent.
 */
package com.welvirex.bigoedu.util;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

final class ErrorUploadCallback implements ResultCallback {
    final boolean isSingle;

    ErrorUploadCallback(boolean isSingle) {
        this.isSingle = isSingle;
    }

    @Override
    public void error(int errcode, String message) {
        if (isSingle) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void success(Result result) {
        if (isSingle) {
            ToastUtil.showToast(R.string.add_error_collection_success);
        }
    }
}
