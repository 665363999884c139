/*
 * Renames errorcollection.ErrorPaperPresenterApi in the errorpaper package, adding nothing.
 */
package com.welvirex.bigoedu.contract.errorpaper;

public interface ErrorPaperPresenterApi extends com.welvirex.bigoedu.contract.errorcollection.ErrorPaperPresenterApi {
}
