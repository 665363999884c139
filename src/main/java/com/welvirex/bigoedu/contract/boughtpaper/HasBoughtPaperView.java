/*
 * Declares the bought-papers list as a paged view. The caller sets an item click listener and a
 * DismissCallback that asks for the next page, passes HasBuyPaperBean lists to showPapers, and
 * switches the no-data view and the loading indicators.
 */
package com.welvirex.bigoedu.contract.boughtpaper;

import android.widget.AdapterView;

import com.welvirex.bigoedu.callback.DismissCallback;
import com.welvirex.bigoedu.contract.HasBuyPaperMvp;
import com.welvirex.bigoedu.entity.HasBuyPaperBean;

import java.util.List;

public interface HasBoughtPaperView {
    void setPresenter(HasBuyPaperMvp.HasBoughtPaperContract presenter);

    void setItemClickListener(AdapterView.OnItemClickListener clickListener);

    /**
     * The callback runs when the list asks for the next page.
     */
    void setListLoadCallback(DismissCallback dismissCallback);

    /**
     * The paper id comes in as a string.
     */
    void openPaperDetail(String paperId);

    void showPapers(List<HasBuyPaperBean> papers);

    void showNoData();

    void hideNoData();

    /**
     * This pair is kept apart from the list-loading pair below, so each indicator can be shown or
     * hidden on its own.
     */
    void showLoading();

    void hideLoading();

    /**
     * Called when a page was full, so more may follow.
     */
    void showListLoading();

    /**
     * Called when the last page has been loaded.
     */
    void hideListLoading();
}
