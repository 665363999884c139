/*
 * Lists the error albums of one exam and opens one when it is tapped. A logged-in user gets them
 * from ExamApi through AlbumListCallback. Otherwise they come from PaperRepository, are stored in
 * PaperSession and are shown at once. Loading is shown first; the local path hides it itself in
 * loadLocalAlbums.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.ErrorAlbumContract;
import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorAlbumPresenter implements ErrorAlbumContract.Presenter {

    ErrorAlbumContract.View2 view;
    /**
     * Starts empty and is replaced by the list the local load returns.
     */
    List<ErrorPaperAlbumBean> albums = new ArrayList<>();

    public ErrorAlbumPresenter(ErrorAlbumContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(ErrorAlbumPresenter.this);
    }

    @Override
    public void bindListener() {
        view.setItemClickListener(new AlbumItemClickListener());
    }

    @Override
    public void loadAlbums(String examId) {
        view.showLoading();
        if (!UserSession.getInstance().isLoggedIn()) {
            loadLocalAlbums(examId);
        } else {
            ExamApi.getInstance().getErrorTitles(
                    examId, new AlbumListTypeToken(ErrorAlbumPresenter.this).getType(),
                    new AlbumListCallback(ErrorAlbumPresenter.this));
        }
    }

    class AlbumItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Goes through the outer presenter's view, because the parameter named view here is
            // the tapped row.
            ErrorAlbumPresenter.this.view.openAlbum(position);
        }
    }

    private void loadLocalAlbums(String examId) {
        albums = PaperRepository.getInstance().getErrorAlbumsByPaper(examId);
        // The same list goes to the shared PaperSession as well as to the view.
        PaperSession.getInstance().setErrorAlbums(albums);

        view.showAlbums(albums);
        view.hideLoading();
    }
}
