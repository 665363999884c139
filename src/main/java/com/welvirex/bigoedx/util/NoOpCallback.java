/*
 * Callback that ignores both outcomes; uploadExamPaper passes it for per-paper uploads.
 */
package com.welvirex.bigoedx.util;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

final class NoOpCallback implements ResultCallback {
    @Override
    public void onFailure(int i, String s) {
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
    }
}
