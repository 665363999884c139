/*
 * Handles the result of an album-list request for its owner. On success it appends the returned
 * albums to the owner's items, stores that list in PaperSession and shows it. On failure it only
 * hides the loading state.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

class AlbumListCallback implements ResultCallback {
    final ErrorAlbumPresenter owner;

    AlbumListCallback(ErrorAlbumPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String message) {
        owner.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Null data leaves items unchanged, but the list is still stored and shown.
        if (response.data != null) {
            owner.items.addAll((List) response.data);
        }

        PaperSession.getInstance().setErrorAlbums(owner.items);
        owner.view.showItems(owner.items);
        owner.view.hideLoading();
    }
}
