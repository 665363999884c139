/*
 * setPresenter takes CourseDetailListener from this package. The catalog arrives either flat, as
 * CatlogBean items, or grouped, as CatlogChapterBean chapters.
 */
package com.welvirex.bigoedu.contract.catalog;

import com.welvirex.bigoedu.entity.CatlogBean;
import com.welvirex.bigoedu.entity.CatlogChapterBean;

import java.util.List;

public interface CourseDetailView {
    void setPresenter(CourseDetailListener presenter);

    /**
     * A catalog without chapters.
     */
    void showCatalog(List<CatlogBean> catlogs);

    void showChapters(List<CatlogChapterBean> chapters);

    void showLoading();

    void hideLoading();
}
