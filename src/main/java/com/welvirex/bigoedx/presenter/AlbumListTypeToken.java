/*
 * Captures the full generic type ApiResponse<List<ErrorPaperAlbumBean>> through Gson's TypeToken,
 * so getType() tells the parser the element type of the response data.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AlbumListTypeToken extends TypeToken<ApiResponse<List<ErrorPaperAlbumBean>>> {
    final ErrorAlbumPresenter owner;

    AlbumListTypeToken(ErrorAlbumPresenter owner) {
        this.owner = owner;
    }
}
