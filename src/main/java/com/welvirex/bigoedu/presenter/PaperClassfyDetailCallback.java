/*
 * Receives one page of exam entries for PaperClassfyDetailPresenter and reads and changes its
 * page, pageSize, items and pageItems fields directly. On success the page is appended to items,
 * which is never cleared here. The page size then picks the refresh state, and the view shows
 * either the list or a no-data view.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class PaperClassfyDetailCallback implements ResultCallback {

    final PaperClassfyDetailPresenter presenter;

    PaperClassfyDetailCallback(PaperClassfyDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failed load-more rolls the raised page back and re-arms load-more, so the next scroll asks
     * for the same page again.
     */
    @Override
    public void error(int code, String error) {
        if (presenter.page > 1) {
            presenter.page--;
            presenter.view.refreshList();
        }
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        presenter.pageItems = (List) data.data;
        // A page shorter than pageSize (7 of 20) is treated as the last one and stops refresh,
        // while an exactly full page keeps refresh going. A null page changes neither.
        if (presenter.pageItems != null && presenter.pageItems.size() < presenter.pageSize) {
            presenter.view.stopRefresh();
        } else if (presenter.pageItems != null && presenter.pageItems.size() == presenter.pageSize) {
            presenter.view.refreshList();
        }
        if (presenter.pageItems != null) {
            presenter.items.addAll(presenter.pageItems);
        }
        // Emptiness is judged on all the items gathered so far, so an empty later page still
        // leaves the earlier rows on screen.
        if (presenter.items.size() == 0) {
            presenter.view.showNoData();
            presenter.view.hideLoading();
        } else {
            presenter.view.showClassfyList(presenter.items);
            presenter.view.hideLoading();
        }
    }
}
