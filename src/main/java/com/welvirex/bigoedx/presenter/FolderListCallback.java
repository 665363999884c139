/*
 * Applies one page of a folder-list request to FolderListPresenter. It decides whether load-more
 * stays available, appends the page to the presenter's items, and switches the view between the
 * empty and content states. The presenter's page and pageSize, set before the request, drive both
 * decisions.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

class FolderListCallback implements ResultCallback {
    final FolderListPresenter presenter;

    FolderListCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        // A failed load-more steps the page back and re-arms load-more, so it is asked for again.
        if (presenter.page > 1) {
            presenter.page--;
            presenter.view.enableLoadMore();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.lastPage = (List) response.data;
        // A short page marks the end. With pageSize 20, a page of 13 rows disables load-more,
        // while exactly 20 rows keep it on.
        if (presenter.lastPage == null || presenter.lastPage.size() < presenter.pageSize) {
            presenter.view.disableLoadMore();
        } else {
            presenter.view.enableLoadMore();
        }

        if (presenter.lastPage == null) {
            // Null data shows the empty state only for the first page; on later pages the rows
            // already shown stay.
            if (presenter.page == 1) {
                presenter.view.showEmpty();
            }
            presenter.view.hideLoading();
            return;
        }

        // Pages are appended here, not replaced, so items grows with each load-more.
        presenter.items.addAll(presenter.lastPage);
        if (presenter.items.size() == 0) {
            presenter.view.showEmpty();
        } else {
            presenter.view.showContent();
            presenter.view.showItems(presenter.items);
        }

        presenter.view.hideLoading();
    }
}
