/*
 * Drives an exam's start screen. load fetches the exam summary, which ExamInfoCallback binds to
 * the view. onPaperMode and onTestMode are each gated on login; they set the mode and call
 * resumeExam, which reopens a locally saved copy of the paper or, if none decodes, fetches it
 * through fetchPaper and ExamPaperCallback. The package-private fields are state shared with those
 * callbacks, so load must run before either mode to set paperId.
 */
package com.welvirex.bigoedx.presenter;

import com.welvirex.bigoedx.api.ExamApi;
import com.welvirex.bigoedx.bean.ExamBean;
import com.welvirex.bigoedx.contract.SettingsContract;
import com.welvirex.bigoedx.entity.CourseSummary;
import com.welvirex.bigoedx.entity.ErrorPaperBean;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.CommonUtils;
import com.google.gson.Gson;

public class ExamPresenter implements SettingsContract.Presenter {

    SettingsContract.View2 view;
    CourseSummary paper;
    /**
     * Set by load and used as the key for the local ExamBean lookup and for the fetch; it stays
     * empty until load runs.
     */
    String paperId = "";
    ExamBean examBean;
    String mode = "";

    public ExamPresenter(SettingsContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(this);
    }

    private void fetchPaper(String paperId) {
        view.showLoading();
        ExamApi.getInstance().getExamInfo(paperId, new ExamPaperTypeToken(this).getType(), new ExamPaperCallback(this, paperId));
    }

    /**
     * A status of "1" shows the finished state; any other status shows the start state together
     * with the start time.
     */
    final void updateStatus() {
        if (paper != null && view != null) {
            if (paper.getStatus().equals("1")) {
                view.showFinished();
            } else {
                view.showStart();
                view.setStartTime(paper.getStartTime());
            }
        }
    }

    final void bindPaperInfo() {
        if (paper != null) {
            view.setPaperTitle(paper.getTitle());
            view.setCategory(paper.getCategory());
            view.setStartTime(paper.getStartTime());
            view.setTitle(paper.getTitle());
            view.setSubtitle(paper.getSubtitle());
            view.setScore(paper.getScore());
            view.setTotal(paper.getTotal());
            view.setDuration(paper.getDuration());
        }
    }

    /**
     * Tries to open the paper from its local ExamBean. Test mode decodes the last paper record and
     * resumes at its last-finish position, while paper mode decodes the original paper. A
     * non-empty saved score is shown in either case. When nothing was saved, or the JSON decodes
     * to null, it falls back to fetchPaper, whose callback saves a new bean.
     */
    private void resumeExam() {
        PaperSession.getInstance().setPaperId(paperId);
        examBean = PaperRepository.getInstance().findExamBean(paperId);
        ExamDetailBean paperRecord = null;
        int finish = 0;
        if (examBean != null) {
            Gson gson = new Gson();
            if (mode.equals("test_mode")) {
                finish = examBean.getLastFinish();
                String str = examBean.getLastPaperRecord();
                paperRecord = (ExamDetailBean) gson.fromJson(str, ExamDetailBean.class);
            } else if (mode.equals("paper_mode")) {
                String str = examBean.getPaperBean();
                paperRecord = (ExamDetailBean) gson.fromJson(str, ExamDetailBean.class);

            }
            String score = examBean.getScore();
            if (!(score == null || score.equals(""))) {
                view.setScore(score);
            }
        }
        if (paperRecord != null) {
            PaperSession.getInstance().setPrimaryRecord(paperRecord);
            PaperSession.getInstance().setPaperName(paperRecord.getId());
            if (mode.equals("paper_mode")) {
                view.openPaperMode();
            } else {
                view.openTestMode(finish);
            }
        } else {
            fetchPaper(paperId);
        }
    }

    /**
     * Builds a history entry of type "1", stamped with the current time in milliseconds and a date
     * key, and hands it to PaperSession; paper must be non-null here.
     */
    final void saveHistory() {
        PaperHistory pHistory = new PaperHistory();
        pHistory.setTotal(paper.getTotal());
        pHistory.setTitle(paper.getTitle());
        pHistory.setPaperId(paper.getPaperId());
        pHistory.setTime(System.currentTimeMillis());
        pHistory.setType("1");
        pHistory.setTimestr(CommonUtils.getCurrentDateKey());
        PaperSession.getInstance().setPaperHistory(pHistory);
    }

    @Override
    public void onPaperMode() {
        if (UserSession.getInstance().isLoggedIn()) {
            this.mode = "paper_mode";
            UserSession.getInstance().setUserName("paper_mode");
            resumeExam();
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * The loading indicator shown here is hidden by ExamInfoCallback on both success and failure.
     */
    @Override
    public void load(String paperId) {
        this.paperId = paperId;
        view.showLoading();
        ExamApi.getInstance().getExamDescription(paperId, new ExamInfoTypeToken(this).getType(), new ExamInfoCallback(this));
    }

    @Override
    public void onTestMode() {
        if (UserSession.getInstance().isLoggedIn()) {
            this.mode = "test_mode";
            UserSession.getInstance().setUserName("test_mode");
            resumeExam();
        } else {
            view.showLoginRequired();
        }
    }

    @Override
    public void onReviewPaper(String paperId) {
        if (UserSession.getInstance().isLoggedIn()) {
            view.openReview(paperId);
        } else {
            view.showLoginRequired();
        }
    }

    /**
     * Records whatever paper PaperSession currently holds, not this presenter's paperId, as an
     * error paper and saves it.
     */
    @Override
    public void saveErrorPaper() {
        ErrorPaperBean eb = new ErrorPaperBean();
        eb.setExam_id(PaperSession.getInstance().getPaperId());
        eb.setExam_name(PaperSession.getInstance().getPaperName());
        eb.save();
    }
}
