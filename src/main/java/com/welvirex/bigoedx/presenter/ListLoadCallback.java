/*
 * Applies one page of a paged list reply to HomePresenter's shared paging state. Page 1 clears the
 * old items before appending, so a refresh replaces the list rather than extending it.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

class ListLoadCallback implements ResultCallback {
    final HomePresenter loader;

    ListLoadCallback(HomePresenter loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int code, String error) {
        // A failed load-more steps the page back and re-arms load-more, so it is asked for again.
        if (loader.page > 1) {
            loader.page--;
            loader.view.enableLoadMore();
        }
        loader.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (this.loader.page == 1) {
            loader.items.clear();
        }
        loader.lastPage = (List) response.data;
        // A null or short page disables load-more; with a page size of 20, a reply of 12 items
        // marks the end, while exactly 20 keeps load-more enabled.
        if (this.loader.lastPage == null || this.loader.lastPage.size() < this.loader.pageSize) {
            loader.view.disableLoadMore();
        } else {
            loader.view.enableLoadMore();
        }
        if (this.loader.lastPage != null) {
            loader.items.addAll(this.loader.lastPage);
        }
        // Emptiness is judged on the whole accumulated list, not only the last page.
        if (this.loader.items == null || this.loader.items.size() == 0) {
            loader.view.showEmpty();
        } else {
            loader.view.showContent();
        }
        loader.view.setItems(this.loader.items);
        loader.view.hideLoading();
    }
}
