/*
 * Handles the paper-description response for PaperDetailPresenter. The PaperDetailBean is stored
 * on the presenter, a history entry is built, and the buy state and paper fields are pushed to the
 * view. The stored exam record for the paper is then looked up, and its score, when there is one,
 * replaces the last score taken from the description.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.entity.Result;

class PaperDetailCallback implements ResultCallback {

    final PaperDetailPresenter presenter;

    PaperDetailCallback(PaperDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void error(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        presenter.paper = (PaperDetailBean) data.data;
        // saveHistory reads paper without a null check, so a response with no body has to stop
        // here.
        if (presenter.paper == null) {
            presenter.view.hideLoading();
            return;
        }
        presenter.saveHistory();
        presenter.updateBuyState();
        presenter.showPaperInfo();
        presenter.view.hideLoading();
        presenter.exam = ErrorDbManager.getInstance().findExamByPaperId(presenter.paperId);
        //有记录才显示分数
        if (presenter.exam != null) {
            presenter.view.setLastScore(presenter.exam.getScore());
        }
    }
}
