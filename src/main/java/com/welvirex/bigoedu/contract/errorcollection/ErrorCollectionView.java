package com.welvirex.bigoedu.contract.errorcollection;

import com.welvirex.bigoedu.contract.errorpaper.ErrorPaperView;

/**
 * Driven by ErrorPaperPresenter through errorpaper.ErrorPaperView.
 */
public interface ErrorCollectionView extends ErrorPaperView {
}
