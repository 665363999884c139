/*
 * Runs the paper detail screen. loadDetail records the paper id and fetches its description, which
 * PaperDetailCallback stores in paper and shows. enterPaperMode and enterTestMode require a
 * logged-in user, set mode and look for a saved exam record. If that record yields a paper the
 * test opens at once; otherwise fetchPaper downloads it and PaperCallback saves it and opens the
 * test. paperId is set only by loadDetail, so loadDetail has to run before a mode is entered.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.bean.ExamBean;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.PaperDetailContract;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.util.DensityUtils;
import com.google.gson.Gson;

public class PaperDetailPresenter implements PaperDetailContract.Presenter {

    PaperDetailContract.View view;
    PaperDetailBean paper;
    ExamBean exam;
    String paperId = "";
    String mode = "";

    public PaperDetailPresenter(PaperDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * 获取题目信息，存入ExamBean，进入试卷
     *
     */
    private void fetchPaper(String id) {
        // PaperCallback hides this indicator on both success and error.
        view.showLoading();
        ExamApi.getInstance().getExamInfo(id, new PaperType(this).getType(), new PaperCallback(this, id));

    }

    /**
     * 更新购买的状态
     */
    final void updateBuyState() {
        // Returns early when no paper has loaded yet or there is no view.
        if (paper == null || view == null) return;
        // Only the exact string "1" counts as bought; any other value shows the purchase layout
        // together with the discounted price.
        if (paper.getIs_buy().equals("1")) {
            view.showStartTestLayout();
        } else {
            view.showNotBuyLayout();
            //如果是付费试卷，则需要加载购买价格
            view.setCost(paper.getDiscount_price());
        }
    }

    /**
     * 界面数据
     */
    final void showPaperInfo() {
        if (paper != null) {
            view.setPaperName(paper.getName());
            view.setDescribe(paper.getDescription());
            view.setCost(paper.getDiscount_price());
            view.setTitleText(paper.getName());
            view.setCompany(paper.getSystem_name());
            view.setLastScore(paper.getLast_score());
            view.setPaperCount(paper.getTitle_count());
            view.setTotalScore(paper.getExam_points());
        }
    }

    /**
     * Reuses a stored paper when one exists. Test mode resumes from the last saved paper record at
     * its saved finish count, and paper mode starts from the first saved paper. If there is no
     * record, or mode is neither value, bean stays null and the paper is fetched again.
     */
    private void restoreRecord() {
        ExamSession.getInstance().setPaperId(paperId);
        int lastFinish = 0;
        PaperBean bean = null;
        exam = ErrorDbManager.getInstance().findExamByPaperId(paperId);
        if (exam != null) {
            Gson gson = new Gson();

            //测试模式，从最新的一套保存起来进入试卷
            if (mode.equals("test_mode")) {
                lastFinish = exam.getLastFinish();
                bean = gson.fromJson(exam.getLastPaperRecord(), PaperBean.class);
            }
            //试卷模式，从第一套进入试卷
            else if (mode.equals("paper_mode")) {
                bean = gson.fromJson(exam.getPaperBean(), PaperBean.class);
            }
            //获取最后一套的分数
            if (exam.getScore() != null && !exam.getScore().equals("")) {

                view.setLastScore(exam.getScore());
            }
        }
        if (bean != null) {
            ExamSession.getInstance().setFirstPaper(bean);
            ExamSession.getInstance().setPaperName(bean.getName());
            // Paper mode starts the test; otherwise the test opens at the saved finish count (5 if
            // 5 was stored).
            if (mode.equals("paper_mode")) {
                view.startTest();
            } else {
                int finishCount = lastFinish;
                view.openPaperTest(finishCount);
            }
        } else {
            fetchPaper(paperId);
        }
    }

    /**
     * Builds a history entry from the loaded paper and hands it to ExamSession. paper must be
     * non-null, so this is called only after a response with a body.
     */
    public final void saveHistory() {
        PaperHistory history = new PaperHistory();
        history.setTotal(paper.getTitle_count());
        history.setTitle(paper.getName());
        history.setPaperId(paper.getExam_id());
        history.setTime(System.currentTimeMillis());
        history.setType("1");
        history.setTimestr(DensityUtils.getCurrentTimeString());
        ExamSession.getInstance().setPaperHistory(history);
    }

    @Override
    public void enterPaperMode() {
        if (!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
            return;
        }
        // restoreRecord and PaperCallback branch on this exact string.
        mode = "paper_mode";
        UserSession.getInstance().setUserName(mode);
        restoreRecord();
    }

    @Override
    public void loadDetail(String id) {
        this.paperId = id;
        view.showLoading();
        ExamApi.getInstance().getExamDescription(paperId, new PaperDetailType(this).getType(), new PaperDetailCallback(this));
    }

    @Override
    public void enterTestMode() {
        if (!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
            return;
        }
        mode = "test_mode";
        UserSession.getInstance().setUserName(mode);
        restoreRecord();
    }

    @Override
    public void openClassfy(String classfyId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            view.openLogin();
            return;
        }
        // Opening an order needs a login as well; the classfy id is passed to the view unchanged.
        view.openOrder(classfyId);
    }

    @Override
    public void saveErrorPaper() {
        // Built from ExamSession's current paper id and name, so those must be set first, as
        // PaperCallback does before calling this.
        ErrorPaperBean bean = new ErrorPaperBean();
        bean.setExam_id(ExamSession.getInstance().getPaperId());
        bean.setExam_name(ExamSession.getInstance().getPaperName());
        bean.save();
    }


}
