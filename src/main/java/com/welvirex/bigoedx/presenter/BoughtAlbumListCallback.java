/*
 * Handles the answer to one bought-album page request by writing into the presenter's
 * package-visible fields. On failure it only clears the loading state, and shows the empty state
 * when nothing was ever loaded. On success it records the page, switches load-more on or off,
 * appends the page to items and refreshes the list.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

/**
 * Appends each page and decides whether more can be loaded.
 */
class BoughtAlbumListCallback implements ResultCallback {
    final BoughtAlbumListPresenter presenter;

    BoughtAlbumListCallback(BoughtAlbumListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        // Items already on screen stay visible after a failed page; only a list that is still
        // empty switches to the empty state.
        if (presenter.items.isEmpty()) {
            presenter.view.showEmpty();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.view.hideLoading();
        presenter.lastPage = (List) response.data;
        // A null or short page ends paging; a full page of 20 keeps it on.
        if (presenter.lastPage == null || presenter.lastPage.size() < presenter.pageSize) {
            presenter.view.disableLoadMore();
        } else {
            presenter.view.enableLoadMore();
        }

        if (presenter.lastPage != null) {
            // Pages are appended, never replaced, so positions in items keep matching the rows the
            // view shows.
            presenter.items.addAll(presenter.lastPage);
        }

        // Emptiness is judged on the accumulated list, not on the latest page.
        if (presenter.applyList(presenter.items)) {
            presenter.view.showItems(presenter.items);
        }
    }
}
