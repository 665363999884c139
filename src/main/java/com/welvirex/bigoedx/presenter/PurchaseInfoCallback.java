/*
 * Handles PayPresenter's paper description reply. On success it casts the data to CourseSummary
 * and shows it, and both outcomes hide the loading state that fetchPaper showed.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseSummary;

class PurchaseInfoCallback implements ResultCallback {
    final PayPresenter presenter;

    PurchaseInfoCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // The cast holds because fetchPaper requests with PurchaseInfoToken's
        // ApiResponse<CourseSummary> type.
        CourseSummary paper = (CourseSummary) response.data;
        presenter.view.showSummary(paper);
        presenter.view.hideLoading();
    }
}
