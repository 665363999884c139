/*
 * Renames errorpaper.ErrorPaperAlbumPresenterContract in the erroralbum package, adding nothing.
 */
package com.welvirex.bigoedu.contract.erroralbum;

public interface ErrorPaperAlbumPresenterContract extends com.welvirex.bigoedu.contract.errorpaper.ErrorPaperAlbumPresenterContract {
}
