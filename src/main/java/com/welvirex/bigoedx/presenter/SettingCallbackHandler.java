/*
 * Handles the reply to a FeedbackPresenter request. Both outcomes hide loading and show a fixed
 * string resource, but only success closes the screen through goBack, so after a failure the user
 * stays on the screen and can submit again.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class SettingCallbackHandler implements ResultCallback {
    final FeedbackPresenter presenter;

    SettingCallbackHandler(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        ToastUtils.showToastRes(R.string.activity_setting_callback_failed);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        ToastUtils.showToastRes(R.string.activity_setting_callback_success);
        presenter.view.goBack();
    }
}
