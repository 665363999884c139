/*
 * Renames ChapterListContract.Presenter in the chapterlist package, adding nothing.
 */
package com.welvirex.bigoedu.contract.chapterlist;

import com.welvirex.bigoedu.contract.ChapterListContract;

public interface ChapterListPresenterApi extends ChapterListContract.Presenter {
}
