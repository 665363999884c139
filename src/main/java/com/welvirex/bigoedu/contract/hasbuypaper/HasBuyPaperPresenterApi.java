/*
 * Subtype of paper.HasBuyPaperPresenterApi that adds no methods, for use under this package.
 */
package com.welvirex.bigoedu.contract.hasbuypaper;

public interface HasBuyPaperPresenterApi extends com.welvirex.bigoedu.contract.paper.HasBuyPaperPresenterApi {
}
