/*
 * Handles the reply to removing a collection. A failure toasts the message and hides loading. A
 * success drops the row at the presenter's selectedPosition from the shared list and shows the
 * list again.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.util.ToastUtil;

class DeleteCollectionCallback implements ResultCallback {
    final CollectionPresenter presenter;

    DeleteCollectionCallback(CollectionPresenter collectionPresenter) {
        this.presenter = collectionPresenter;
    }

    @Override
    public void error(int code, String message) {
        ToastUtil.show(message);
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Result result) {
        // Removal is by index, so selectedPosition has to still point at the row that was
        // long-clicked.
        this.presenter.collections.remove(this.presenter.selectedPosition);
        this.presenter.view.showData(this.presenter.collections);
        this.presenter.view.hideLoading();
    }
}
