package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;

import java.util.List;

/**
 * Appends one search page for PaperListPresenter; a failed load-more steps the page back and
 * re-arms load-more.
 */
class PaperListCallback implements ResultCallback {
    final PaperListPresenter presenter;

    PaperListCallback(PaperListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String error) {
        // A failed load-more steps the page back and re-arms load-more, so it is asked for again.
        if (presenter.page > 1) {
            presenter.page--;
            presenter.view.enableLoadMore();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.pageData = (List<PaperClassfyDetailBean>) response.data;
        // A full page enables load-more; a short or missing page disables it.
        if (presenter.pageData != null && presenter.pageData.size() < presenter.pageSize) {
            presenter.view.disableLoadMore();
        } else if (presenter.pageData != null && presenter.pageData.size() == presenter.pageSize) {
            presenter.view.enableLoadMore();
        } else if (presenter.pageData == null) {
            presenter.view.disableLoadMore();
        }
        // Empty is shown only when the first page has no data; a missing later page keeps the rows
        // already shown.
        if (presenter.pageData == null && presenter.page == 1) {
            presenter.view.showEmpty();
        }
        if (presenter.pageData != null) {
            presenter.items.addAll(presenter.pageData);
        }
        presenter.view.setItems(presenter.items);
    }
}
