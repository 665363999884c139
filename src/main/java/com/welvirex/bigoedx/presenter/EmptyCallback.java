/*
 * Ignores both outcomes. CourseCatalogPresenter uses it for the sign request, which therefore
 * never counts toward pendingCount.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

// EmptyCallback -- 不处理结果的回调。
class EmptyCallback implements ResultCallback {
    final CourseCatalogPresenter presenter;

    EmptyCallback(CourseCatalogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(ApiResponse response) {
    }
}
