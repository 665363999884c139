/*
 * Handles the category reply for PaperListPresenter.loadPaper. It titles the view from the
 * ItemGroupBean and shows the group items if there are any; otherwise it switches to the paper
 * list and searches with the paper id as the keyword.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ItemGroupBean;

class PaperDetailCallback implements ResultCallback {
    private final String paperId;
    final PaperListPresenter presenter;

    PaperDetailCallback(PaperListPresenter presenter, String paperId) {
        this.presenter = presenter;
        this.paperId = paperId;
    }

    @Override
    public void onFailure(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.paperDetail = (ItemGroupBean) response.data;
        if (presenter.paperDetail != null) {
            presenter.view.setTitle(presenter.paperDetail.getTitle());
        }
        // The response.data check short-circuits before getItems(), so a null reply falls through
        // to the paper list.
        if (response.data != null && presenter.paperDetail.getItems() != null && presenter.paperDetail.getItems().size() > 0) {
            presenter.view.showContent();
            presenter.view.setGroupItems(presenter.paperDetail.getItems());
        } else {
            presenter.view.showPaperList();
            presenter.search(paperId);
        }
        presenter.view.hideLoading();
    }
}
