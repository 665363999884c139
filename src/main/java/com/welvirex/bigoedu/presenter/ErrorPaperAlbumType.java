/*
 * Gson type token for a Result whose data is a list of ErrorPaperAlbumBean, used to parse the
 * error-title search reply; the presenter reference is only stored.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ErrorPaperAlbumType extends TypeToken<Result<List<ErrorPaperAlbumBean>>> {
    final ErrorPaperAlbumPresenter presenter;

    ErrorPaperAlbumType(ErrorPaperAlbumPresenter errorPaperAlbumPresenter) {
        this.presenter = errorPaperAlbumPresenter;
    }
}
