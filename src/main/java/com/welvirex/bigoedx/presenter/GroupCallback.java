/*
 * Stores the home exam groups on SubjectPresenter and shows them; both outcomes hide the loading
 * indicator that SubjectPresenter.init showed.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.ArrayList;
import java.util.List;

class GroupCallback implements ResultCallback {
    final SubjectPresenter presenter;

    GroupCallback(SubjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.groups = (List)response.data;
        presenter.view.showGroups(presenter.groups);
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        // Failure shows an empty list rather than null and leaves presenter.groups unchanged, so
        // group clicks still see the earlier value, possibly null.
        presenter.view.showGroups(new ArrayList<>());
        presenter.view.hideLoading();
    }
}
