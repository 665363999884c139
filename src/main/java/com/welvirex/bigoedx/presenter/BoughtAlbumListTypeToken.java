/*
 * Supplies the full parameterized answer type for the bought-album request.
 * BoughtAlbumListPresenter.loadPage creates one per request and passes only getType() on.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CollectionItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the List<CollectionItem> element type for Gson deserialization.
 */
class BoughtAlbumListTypeToken extends TypeToken<ApiResponse<List<CollectionItem>>> {
    final BoughtAlbumListPresenter presenter;

    BoughtAlbumListTypeToken(BoughtAlbumListPresenter presenter) {
        this.presenter = presenter;
    }
}
