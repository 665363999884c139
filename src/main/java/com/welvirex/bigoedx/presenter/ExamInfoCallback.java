/*
 * Handles the reply to the exam-description request that ExamPresenter.load starts, storing the
 * CourseSummary on the presenter and driving the view from it; every path hides the loading
 * indicator.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.CourseSummary;
import com.welvirex.bigoedx.manager.PaperRepository;

class ExamInfoCallback implements ResultCallback {
    final ExamPresenter presenter;

    ExamInfoCallback(ExamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        presenter.paper = (CourseSummary) response.data;
        if (presenter.paper == null) {
            presenter.view.hideLoading();
        } else {
            // saveHistory reads paper without its own null check, so it must stay inside this
            // non-null branch.
            presenter.saveHistory();
            presenter.updateStatus();
            presenter.bindPaperInfo();
            presenter.view.hideLoading();

            presenter.examBean = PaperRepository.getInstance().findExamBean(presenter.paperId);
            if (presenter.examBean != null) {
                // The locally saved score is set after bindPaperInfo, so it replaces the score
                // that was bound from the summary.
                presenter.view.setScore(presenter.examBean.getScore());
            }
        }
    }
}
