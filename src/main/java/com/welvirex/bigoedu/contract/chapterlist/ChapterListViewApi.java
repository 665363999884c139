/*
 * setPresenter takes ChapterListContract.Presenter, so ChapterListPresenterApi fits, and the tests
 * arrive as a list of PaperTestBean.
 */
package com.welvirex.bigoedu.contract.chapterlist;

import com.welvirex.bigoedu.contract.ChapterListContract;
import com.welvirex.bigoedu.entity.PaperTestBean;

import java.util.List;

public interface ChapterListViewApi {
    void setPresenter(ChapterListContract.Presenter presenter);

    void showTests(List<PaperTestBean> tests);

    void showLoading();

    void hideLoading();
}
