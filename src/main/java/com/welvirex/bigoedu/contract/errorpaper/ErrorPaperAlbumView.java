package com.welvirex.bigoedu.contract.errorpaper;

/**
 * Driven by ErrorPaperAlbumPresenter through erroralbum.ErrorPaperAlbumView.
 */
public interface ErrorPaperAlbumView extends com.welvirex.bigoedu.contract.erroralbum.ErrorPaperAlbumView {
}
