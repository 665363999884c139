/*
 * Reports the outcome of an error-collection upload as a toast, but only when built with showToast
 * true. A failure shows the message text s it receives, and a success shows a fixed string
 * resource.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

final class CollectCallback implements ResultCallback {
    final boolean showToast;

    CollectCallback(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onFailure(int i, String s) {
        if(showToast) {
            ToastUtils.showToast(s);
        }
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        if(showToast) {
            ToastUtils.showToastRes(R.string.add_error_collection_success);
        }
    }
}
