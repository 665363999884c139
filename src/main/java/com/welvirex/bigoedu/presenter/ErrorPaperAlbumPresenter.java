/*
 * Searches the error-paper albums by keyword and shows the result, choosing the source by login
 * state. Logged-out users read from ErrorDbManager; logged-in users query ExamApi, and
 * ErrorPaperAlbumCallback finishes the work. Both paths store the albums in ExamSession and pass
 * them to the view. bindItemClick connects row clicks to openPageDetail.
 */
package com.welvirex.bigoedu.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.erroralbum.ErrorPaperAlbumPresenterContract;
import com.welvirex.bigoedu.contract.erroralbum.ErrorPaperAlbumView;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperAlbumPresenter implements ErrorPaperAlbumPresenterContract {

    ErrorPaperAlbumView view;
    /**
     * Holds the current search result. The local path replaces the whole reference, while the
     * server path clears this list and refills it.
     */
    List<ErrorPaperAlbumBean> albums = new ArrayList<>();

    public ErrorPaperAlbumPresenter(ErrorPaperAlbumView errorPaperAlbumView) {
        this.view = errorPaperAlbumView;
        view.setPresenter(this);
    }

    @Override
    public void bindItemClick() {
        view.setOnItemClickListener(new AlbumItemClickListener());
    }

    @Override
    public void search(String keyword) {
        // Loading is shown before either branch runs; showAlbums and the callback each hide it
        // again.
        view.showLoading();
        // Without a login the albums come from the local database
        if (!UserSession.getInstance().isLoggedIn()) {
            showAlbums(keyword);
        } else {
            ExamApi.getInstance().getErrorTitles(keyword, new ErrorPaperAlbumType(this).getType(), new ErrorPaperAlbumCallback(this));
        }
    }

    private void showAlbums(String keyword) {
        // The database result replaces the field outright, so any later server reply clears and
        // fills this new list.
        albums = ErrorDbManager.getInstance().getErrorPapers(keyword);
        ExamSession.getInstance().setErrorPaperAlbums(albums);
        view.showAlbums(albums);
        view.hideLoading();
    }

    class AlbumItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The view receives the row position only, so it must index the same list handed over
            // in showAlbums.
            ErrorPaperAlbumPresenter.this.view.openPageDetail(position);
        }
    }
}
