/*
 * Subtype of erroranalysis.PaperNavPresenterApi that adds nothing, for use under this package.
 */
package com.welvirex.bigoedu.contract.papernav;

public interface PaperNavPresenterApi extends com.welvirex.bigoedu.contract.erroranalysis.PaperNavPresenterApi {
}
