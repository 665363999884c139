/*
 * Handles the category-tree response for PaperClassfyPresenter. It stores the result in the
 * presenter's top field, shows its title and picks the layout. A category with at least one child
 * is shown as pager data. Otherwise a list view is set up and the first page of exams for the same
 * id is loaded.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.PaperClassfyTop;
import com.welvirex.bigoedu.entity.Result;

class PaperClassfyTopCallback implements ResultCallback {

    final PaperClassfyPresenter presenter;
    final String id;

    PaperClassfyTopCallback(PaperClassfyPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void error(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        presenter.top = (PaperClassfyTop) data.data;
        if (presenter.top != null) {
            presenter.view.showTitle(presenter.top.getTitle());
        }

        // A null result or a null or empty child list falls to the else branch, so categories with
        // no children list their exams directly.
        if (data.data != null && presenter.top.getChildren() != null && presenter.top.getChildren().size() > 0) {
            presenter.view.initPagerView();
            presenter.view.showPagerData(presenter.top.getChildren());
        } else {
            presenter.view.initListView();
            presenter.loadDetails(id);
        }
        presenter.view.hideLoading();
    }
}
