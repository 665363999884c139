/*
 * Receives the remote error-paper list for ErrorPaperListPresenter. On success it stores the list
 * on the presenter, so item clicks index into it, and shows it. Success and failure both hide the
 * loading indicator.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ErrorPaperBean;

import java.util.List;

class ErrorPaperListCallback implements ResultCallback {

    final ErrorPaperListPresenter outer;

    ErrorPaperListCallback(ErrorPaperListPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, String msg) {
        outer.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse result) {
        outer.errorPapers = (List<ErrorPaperBean>) result.data;
        outer.view.showErrorPapers(outer.errorPapers);
        outer.view.hideLoading();
    }
}
