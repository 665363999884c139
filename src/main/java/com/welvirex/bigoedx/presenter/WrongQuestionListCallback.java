/*
 * Applies one page of the question-type list to WrongQuestionListPresenter. It sets load-more
 * according to the page size, appends the rows, and lets applyList choose the empty or content
 * state before the rows are shown.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;

import java.util.List;

class WrongQuestionListCallback implements ResultCallback {
    final WrongQuestionListPresenter presenter;

    WrongQuestionListCallback(WrongQuestionListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message) {
        presenter.view.hideLoading();
        // A failure shows the empty state only when nothing was loaded before, so earlier pages
        // stay visible.
        if (presenter.items.isEmpty()) {
            presenter.view.showEmpty();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.lastPage = (List) response.data;
        // With pageSize 20, a page of 20 rows keeps load-more on and a page of 7 turns it off.
        if (presenter.lastPage == null || presenter.lastPage.size() < presenter.pageSize) {
            presenter.view.disableLoadMore();
        } else {
            presenter.view.enableLoadMore();
        }

        if (response.data != null) {
            presenter.items.addAll((List) response.data);
        }

        if (presenter.applyList(presenter.items)) {
            presenter.view.showItems(presenter.items);
        }

        presenter.view.hideLoading();
    }
}
