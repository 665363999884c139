/*
 * Handles the server reply to an error-paper album search. The albums list is refilled from the
 * reply, passed to ExamSession and shown in the view, and the loading indicator is hidden on
 * either outcome.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class ErrorPaperAlbumCallback implements ResultCallback {
    final ErrorPaperAlbumPresenter presenter;

    ErrorPaperAlbumCallback(ErrorPaperAlbumPresenter errorPaperAlbumPresenter) {
        this.presenter = errorPaperAlbumPresenter;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
    }

    @Override
    public void success(Result result) {
        // Null data leaves the previous albums untouched, and they are still passed on and shown
        // again.
        if (result.data != null) {
            // Each search replaces the entries from the previous one.
            this.presenter.albums.clear();
            this.presenter.albums.addAll((List) result.data);
        }
        // ExamSession is given the same list the view shows, so position-based lookups match the
        // displayed rows.
        ExamSession.getInstance().setErrorPaperAlbums(this.presenter.albums);
        this.presenter.view.showAlbums(this.presenter.albums);
        this.presenter.view.hideLoading();
    }
}
