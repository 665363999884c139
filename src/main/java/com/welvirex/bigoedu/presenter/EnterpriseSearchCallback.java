/*
 * Applies enterprise search replies to the select view. It checks the presenter's emptySearch flag
 * so that a reply arriving after the field was cleared shows neither the no-result message nor the
 * list.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.Result;

import java.util.List;

class EnterpriseSearchCallback implements ResultCallback {
    final EnterpriseSelectPresenter presenter;

    EnterpriseSearchCallback(EnterpriseSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result result) {
        // Null data hides the list, and the no-result text appears only while the field is
        // non-empty.
        if (result.data == null) {
            if (!presenter.emptySearch) {
                presenter.view.showNoResult();
            }
            presenter.view.hideListView();
            presenter.view.hideSearchLoading();
        } else if (!presenter.emptySearch) {
            presenter.view.hideNoResult();
            // The list is stored on the presenter so that EnterpriseClickListener can map a tapped
            // position back to its entry.
            presenter.enterprises = (List) result.data;
            presenter.view.showListResult(presenter.enterprises);
            presenter.view.hideSearchLoading();
        } else {
            presenter.view.hideSearchLoading();
        }
    }

    @Override
    public void error(int code, String msg) {
        // A failed search shows no-result only for a non-empty field, and the spinner is hidden
        // either way.
        if (!presenter.emptySearch) {
            presenter.view.showNoResult();
        }
        presenter.view.hideSearchLoading();
    }
}
