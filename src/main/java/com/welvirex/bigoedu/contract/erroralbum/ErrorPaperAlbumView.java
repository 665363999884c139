/*
 * Declares the error question list. setPresenter takes
 * errorpaper.ErrorPaperAlbumPresenterContract, so the erroralbum type of the same name fits. Items
 * arrive as ErrorPaperAlbumBean lists.
 */
package com.welvirex.bigoedu.contract.erroralbum;

import android.widget.AdapterView;

import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperAlbumPresenterContract;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;

import java.util.List;

public interface ErrorPaperAlbumView {
    void setPresenter(ErrorPaperAlbumPresenterContract presenter);

    void setOnItemClickListener(AdapterView.OnItemClickListener listener);

    void showAlbums(List<ErrorPaperAlbumBean> data);

    /**
     * Opens the question at this position of the list last given to showAlbums.
     */
    void openPageDetail(int pageIndex);

    void showLoading();

    void hideLoading();
}
