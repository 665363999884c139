/*
 * Handles one page of purchased exam papers. The page length decides whether more can load; the
 * page is appended to the presenter's papers and shown if any papers exist. The loading indicator
 * is hidden on every outcome.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class HasBoughtPaperCallback implements ResultCallback {
    final HasBoughtPaperPresenter presenter;

    HasBoughtPaperCallback(HasBoughtPaperPresenter hasBoughtPaperPresenter) {
        this.presenter = hasBoughtPaperPresenter;
    }

    @Override
    public void error(int code, String message) {
        this.presenter.view.hideLoading();
        // On failure the no-data view appears only if no papers have loaded before.
        if (this.presenter.papers.isEmpty()) {
            this.presenter.view.showNoData();
        }
    }

    @Override
    public void success(Result result) {
        this.presenter.pagedPapers = (List) result.data;
        // A null page, or fewer than pageSize (20) rows, marks the last page and hides list
        // loading.
        if (this.presenter.pagedPapers == null || this.presenter.pagedPapers.size() < this.presenter.pageSize) {
            this.presenter.view.hideListLoading();
        } else {
            this.presenter.view.showListLoading();
        }
        if (result.data != null) {
            this.presenter.papers.addAll((List) result.data);
        }
        // hasPapers also turns on the no-data view when the list is empty, and in that case
        // showPapers is skipped.
        if (this.presenter.hasPapers(this.presenter.papers)) {
            this.presenter.view.showPapers(this.presenter.papers);
        }
        this.presenter.view.hideLoading();
    }
}
