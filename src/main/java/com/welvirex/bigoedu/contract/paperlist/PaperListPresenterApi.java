/*
 * Subtype of PaperListContract.Presenter that adds nothing, for the paperlist package.
 */
package com.welvirex.bigoedu.contract.paperlist;

import com.welvirex.bigoedu.contract.PaperListContract;

public interface PaperListPresenterApi extends PaperListContract.Presenter {
}
