/*
 * Handles a fetched paper for PaperDetailPresenter. The PaperBean is written to JSON with Gson,
 * stored as both records of a new ExamBean under the requested id, and saved. ExamSession then
 * gets the presenter's paperId, the paper name and the paper, an error-paper record is saved, and
 * the view opens the test as the presenter's mode requires.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.Result;
import com.google.gson.Gson;

class PaperCallback implements ResultCallback {

    final PaperDetailPresenter presenter;
    final String id;

    PaperCallback(PaperDetailPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void error(int code, String error) {
        presenter.view.hideLoading();
    }

    @Override
    public void success(Result data) {
        PaperBean bean = (PaperBean) data.data;
        ExamBean examBean = new ExamBean();
        Gson gson = new Gson();
        examBean.setPaperBean(gson.toJson(bean));
        examBean.setLastPaperRecord(gson.toJson(bean));
        examBean.setPaperid(id);
        examBean.save();
        ExamSession.getInstance().setPaperId(presenter.paperId);
        ExamSession.getInstance().setPaperName(bean.getName());
        // saveErrorPaper reads its id and name from ExamSession, so it has to run after the two
        // setters above.
        presenter.saveErrorPaper();
        ExamSession.getInstance().setFirstPaper(bean);
        presenter.view.hideLoading();
        if (presenter.mode.equals("paper_mode")) {
            presenter.view.startTest();
        } else {
            // Any mode other than "paper_mode" opens the test from the start, with a finish count
            // of zero.
            int finishCount = 0;
            presenter.view.openPaperTest(finishCount);
        }
    }
}
