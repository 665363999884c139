/*
 * Handles the full exam-paper reply that ExamPresenter.fetchPaper requests when no local copy can
 * be resumed. It serializes the ExamDetailBean to JSON twice, as both the paper and the last paper
 * record, and saves it locally under the paper id. It then loads the paper into PaperSession and
 * opens paper mode or test mode from the presenter's current mode.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api2.ResultCallback;
import com.welvirex.bigoedx.bean.ExamBean;
import com.welvirex.bigoedx.entity.ApiResponse;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.manager.PaperSession;
import com.google.gson.Gson;

class ExamPaperCallback implements ResultCallback {
    final ExamPresenter presenter;
    private final String paperId;

    ExamPaperCallback(ExamPresenter presenter, String paperId) {
        this.presenter = presenter;
        this.paperId = paperId;
    }

    @Override
    public void onFailure(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ExamDetailBean papers = (ExamDetailBean) response.data;
        ExamBean bean = new ExamBean();
        Gson gson = new Gson();
        bean.setPaperBean(gson.toJson(papers));
        bean.setLastPaperRecord(gson.toJson(papers));
        bean.setPaperid(paperId);
        bean.save();
        // This stores presenter.paperId while the bean uses the id given to this callback;
        // fetchPaper is called with presenter.paperId, so both match.
        PaperSession.getInstance().setPaperId(presenter.paperId);
        PaperSession.getInstance().setPaperName(papers.getId());
        PaperSession.getInstance().setPrimaryRecord(papers);
        presenter.view.hideLoading();
        if (presenter.mode.equals("paper_mode")) {
            presenter.view.openPaperMode();
        } else {
            // Any mode other than "paper_mode" opens test mode at 0, where resumeExam would pass
            // the saved last-finish value.
            presenter.view.openTestMode(0);
        }
    }
}
