/*
 * Finishes a folder delete request. On success it removes the row at the presenter's
 * selectedPosition and redisplays the list. On failure it toasts the server message. Both paths
 * hide the loading state.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class FolderDeleteCallback implements ResultCallback {
    final FolderListPresenter presenter;

    FolderDeleteCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtils.showToast(message);
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // selectedPosition must still be a valid index here; it is set by the long click that
        // opened the delete dialog.
        presenter.items.remove(presenter.selectedPosition);
        presenter.view.showItems(presenter.items);
        presenter.view.hideLoading();
    }
}
