/*
 * Stores the top-category list on ItemListPresenter, where its click listener later indexes it,
 * then shows the list and hides loading; a failure only hides loading.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.PaperStatBean;

import java.util.List;

class ItemListCallback implements ResultCallback {
    final ItemListPresenter presenter;

    ItemListCallback(ItemListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.items = (List<PaperStatBean>) response.data;
        presenter.view.setItems(presenter.items);
        presenter.view.hideLoading();
    }
}
