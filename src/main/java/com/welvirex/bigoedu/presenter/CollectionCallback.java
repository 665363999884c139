/*
 * Handles one page of the user's collections. The page is kept in pagedCollections and decides
 * whether the list may load more. The page is then appended to the presenter's collections before
 * the view is redrawn, and the loading indicator is hidden on every path.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class CollectionCallback implements ResultCallback {
    final CollectionPresenter presenter;

    CollectionCallback(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Result result) {
        this.presenter.pagedCollections = (List) result.data;
        // A null page, or one shorter than pageSize (20), means the last page was reached, so list
        // loading stops. A full page of 20 keeps it enabled.
        if (this.presenter.pagedCollections == null || this.presenter.pagedCollections.size() < this.presenter.pageSize) {
            this.presenter.view.stopListLoading();
        } else {
            this.presenter.view.startListLoading();
        }
        // A null page shows the empty view only when it is the first page. On later pages the rows
        // already shown stay on screen.
        if (this.presenter.pagedCollections == null) {
            if (this.presenter.pageIndex == 1) {
                this.presenter.view.showEmptyView();
            }
            this.presenter.view.hideLoading();
            return;
        }
        this.presenter.collections.addAll(this.presenter.pagedCollections);
        if (this.presenter.collections.size() == 0) {
            this.presenter.view.showEmptyView();
        } else {
            this.presenter.view.hideEmptyView();
            this.presenter.view.showData(this.presenter.collections);
        }
        this.presenter.view.hideLoading();
    }
}
