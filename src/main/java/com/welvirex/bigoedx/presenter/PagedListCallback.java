/*
 * Appends one page of search results to PagedListPresenter's items and updates load-more and the
 * empty state. It never clears items; search swaps in a new list before page 1 is requested.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;

import java.util.List;

class PagedListCallback implements ResultCallback {
    final PagedListPresenter presenter;

    PagedListCallback(PagedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String error) {
        // A failed load-more steps the page back and re-arms load-more, so it is asked for again.
        if (presenter.page > 1) {
            presenter.page--;
            presenter.view.enableLoadMore();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.pageItems = (List<PaperClassfyDetailBean>) response.data;

        // A page shorter than pageSize ends load-more and a full page keeps it on, while a null
        // page leaves it unchanged; with pageSize 20, 7 items disables it and 20 enables it.
        if (presenter.pageItems != null && presenter.pageItems.size() < presenter.pageSize) {
            presenter.view.disableLoadMore();
        } else if (presenter.pageItems != null && presenter.pageItems.size() == presenter.pageSize) {
            presenter.view.enableLoadMore();
        }
        if (presenter.pageItems != null) {
            presenter.items.addAll(presenter.pageItems);
        }
        // The empty state is based on the accumulated list, so an empty later page still shows the
        // earlier items.
        if (presenter.items.size() == 0) {
            presenter.view.showEmpty();
            presenter.view.hideLoading();
        } else {
            presenter.view.setItems(presenter.items);
            presenter.view.hideLoading();
        }
    }
}
