/*
 * Runs a paper session over a pager of questions: the paper comes from PaperSession, the question
 * count from the paper's title, and a page listener tracks the current question across sections.
 * start sets up the pager and, in "paper_mode", starts TimerHandler, which adds one second to
 * elapsedMillis each tick. Submitting, either directly or through ExitConfirmListener, stores the
 * elapsed time, posts -2 and closes the view; quitting in "test_mode" saves progress and history
 * first. The fields are package-private so those helper classes can reach them.
 */
package com.welvirex.bigoedx.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.contract.HomeContract;
import com.welvirex.bigoedx.entity.ExamDetailBean;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.entity.QuestionSectionBean;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.manager.PaperSession;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.util.ChoiceUtils;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.util.DialogUtil;
import com.welvirex.bigoedx.util.QuestionUtils;
import com.welvirex.bigoedx.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import java.util.List;

public class PaperPresenter implements HomeContract.Presenter {
    HomeContract.View2 view;
    ExamDetailBean paper;
    private List<QuestionSectionBean> sections;
    /**
     * Number of pages, parsed from the paper's title; it bounds next, previous, the last-page
     * check and the page listener.
     */
    private int questionCount;
    private QuestionBean currentQuestion;
    /**
     * Question on the current page; set to the first question of the first section at construction
     * and kept current by PageChangeListener.
     */
    long elapsedMillis = 0;
    /**
     * Created at construction, so the Handler binds to the constructing thread's looper.
     */
    Handler timerHandler = new TimerHandler(this);

    public PaperPresenter(HomeContract.View2 view) {
        this.paper = PaperSession.getInstance().getPrimaryRecord();
        // parseIntSafe is used so the title can be any text before it is read as a count.
        this.questionCount = CommonUtils.parseIntSafe(paper.getTitle());
        this.sections = paper.getSections();
        if(this.sections != null && this.sections.size() > 0) {
            this.currentQuestion = this.sections.get(0).getQuestions().get(0);
        }
        this.view = view;
        this.view.attachPresenter(this);
    }

    /**
     * A positive position moves the pager there; 0 or less stays put, disables Previous, and also
     * disables Next when there are no sections.
     */
    private void navigateTo(int position) {
        if(position > 0) {
            this.view.setCurrentPage(position);
        } else {
            this.view.disablePrevious();
            if(sections.size() < 1) {
                this.view.disableNext();
            }
        }
    }

    /**
     * Records the number of answered questions in the session's history and writes it back through
     * PaperRepository.
     */
    private void saveHistory() {
        PaperHistory history = PaperSession.getInstance().getPaperHistory();
        history.setFinish(ChoiceUtils.countAnswered(paper));
        PaperRepository.replacePaperHistory(history);
    }

    @Override
    public void showAnswer() {
        // Passes the question the page listener last set; it is null if there were no sections at
        // construction and no page has been selected since.
        QuestionUtils.collectQuestion(true, currentQuestion);
    }

    @Override
    public void start(int position) {
        PaperSession.getInstance().clearQuestions();
        this.view.setPageChangeListener(new PageChangeListener());
        navigateTo(position);
        // Only "paper_mode" is timed; the first message is sent at once, so the first tick adds a
        // second straight away.
        if(UserSession.getInstance().getUserName().equals("paper_mode")) {
            timerHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void exit(Context context) {
        // All answered means submit straight away; otherwise the dialog asks first and
        // ExitConfirmListener repeats these same steps on confirm.
        if(ChoiceUtils.isAllAnswered(PaperSession.getInstance().getPrimaryRecord())) {
            //交卷
            UserSession.getInstance().setLoginTime(elapsedMillis);
            EventBus.getDefault().post(-2);
            PaperSession.getInstance().setSecondaryRecord(paper);
            this.view.closeView();
        } else {
            DialogUtil.showMessageDialog(true,
                    context,
                    context.getResources().getString(R.string.dialog_hand_paper),
                    context.getResources().getString(R.string.dialog_continue_paper),
                    context.getResources().getString(R.string.dialog_message_1),
                    new ExitConfirmListener(this));
        }
    }

    @Override
    public void onNavigate(Integer page) {
        // -2 and -1 are command codes; any other value is taken as a page index.
        switch (page) {
            case -2:
                //点击交卷
                this.view.finishPaper();
                break;
            case -1:
                //点击下一题
                if(this.view.getCurrentPage() == questionCount - 1) {
                    ToastUtils.showToast("当前已经是最后一题，请交卷");
                } else {
                    this.view.setCurrentPage(this.view.getCurrentPage()+1);
                }
                break;
            default:
                //其他情况根据传入的位置切页
                this.view.setCurrentPage(page);
                break;
        }
    }

    @Override
    public void resume() {
        // "test_mode" shows submit dialog 0; "paper_mode" first stores the elapsed time, then
        // shows dialog 2.
        if(UserSession.getInstance().getUserName().equals("test_mode")) {
            this.view.showSubmitDialog(0);
        } else if(UserSession.getInstance().getUserName().equals("paper_mode")) {
            UserSession.getInstance().setLoginTime(elapsedMillis);
            this.view.showSubmitDialog(2);
        }
    }

    @Override
    public void onQuit(Context context) {
        if(UserSession.getInstance().getUserName().equals("test_mode")) {
            // Saves the whole paper as JSON with the current page so the exam can be resumed, then
            // updates the history before closing.
            Gson gson = new Gson();
            String record = gson.toJson(paper);
            PaperRepository.getInstance().updateExamProgress(PaperSession.getInstance().getPaperId(), record, this.view.getCurrentPage());
            saveHistory();
            this.view.finishPaper();
        } else {
            DialogUtil.showMessageDialog(true,
                    context,
                    context.getResources().getString(R.string.dialog_quit_sure),
                    context.getResources().getString(R.string.dialog_continue_paper),
                    context.getResources().getString(R.string.dialog_message),
                    new QuitConfirmListener(this));
        }
    }

    @Override
    public void previous() {
        //点击上一题
        if(this.view.getCurrentPage() > 0) {
            this.view.setCurrentPage(this.view.getCurrentPage()-1);
        }
    }

    @Override
    public void next() {
        //点击下一题
        if(this.view.getCurrentPage() < questionCount - 1) {
            this.view.setCurrentPage(this.view.getCurrentPage()+1);
        }
    }

    /**
     * Keeps the Previous and Next buttons and currentQuestion in step with the page the pager
     * shows.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // Page 0 disables Previous and page questionCount - 1 disables Next; every other page
            // enables both.
            if(index <= 0) {
                PaperPresenter.this.view.disablePrevious();
            } else {
                PaperPresenter.this.view.enablePrevious();
            }
            if(index >= PaperPresenter.this.questionCount-1) {
                PaperPresenter.this.view.disableNext();
            } else {
                PaperPresenter.this.view.enableNext();
            }
            // Find the section holding the page; falls back to the first section
            int sectionIndex = 0;
            // start collects the global index of each section's last question: sections of 3 and 4
            // questions give 2, then 6.
            int start = -1;
            int count = 0;
            for(;count<sections.size();count++) {
                start += sections.get(count).getQuestions().size();
                if(start >= index) {
                    sectionIndex = count;
                    break;
                }
            }
            int sectionSize = sections.get(sectionIndex).getQuestions().size();
            if(index == start) {
                currentQuestion = sections.get(sectionIndex).getQuestions().get(sectionSize-1);
            } else {
                // Maps the global index to a position in the section: for index 4 with sections of
                // 3 and 4, start is 6 and sectionSize 4, so 4 + 4 - 6 - 1 = 1, the section's
                // second question.
                currentQuestion = sections.get(sectionIndex).getQuestions().get(index+sectionSize-start-1);
            }
        }

    }
}
