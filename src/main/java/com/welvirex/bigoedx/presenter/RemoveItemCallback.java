/*
 * Removes one item from HomePresenter's list once the server confirms the delete, then shows the
 * empty or content state and re-sends the list to the view; a failure only shows the error text as
 * a toast.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.util.ToastUtils;

class RemoveItemCallback implements ResultCallback {

    final HomePresenter loader;
    final int position;

    RemoveItemCallback(HomePresenter loader, int position) {
        this.loader = loader;
        this.position = position;
    }

    @Override
    public void onFailure(int code, String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        loader.items.remove(position);
        if (loader.items == null || loader.items.size() == 0) {
            loader.view.showEmpty();
        } else {
            loader.view.showContent();
        }
        loader.view.setItems(loader.items);
    }
}
