/*
 * Both methods take no argument and return nothing, so their results reach the screen through the
 * view.
 */
package com.welvirex.bigoedu.contract.errorcollection;

/**
 * Error book: papers with error questions (ErrorCollectionActivity), implemented by
 * ErrorPaperPresenter.
 */
public interface ErrorPaperPresenterApi {
    void loadPapers();

    void attachClickListener();
}
