/*
 * search takes the id of the paper whose error questions are wanted; bindItemClick needs no input.
 */
package com.welvirex.bigoedu.contract.errorpaper;

/**
 * Error questions of one paper (ErrorPaperActivity), implemented by ErrorPaperAlbumPresenter.
 */
public interface ErrorPaperAlbumPresenterContract {
    void bindItemClick();

    void search(String paperId);
}
