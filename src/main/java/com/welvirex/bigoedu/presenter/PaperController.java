/*
 * Runs an exam paper screen with one ViewPager page per question. The constructor reads the
 * session's first paper, its question count and question groups, and points currentQuestion at the
 * first question. startPaper installs the page listener, which keeps the previous/next buttons and
 * currentQuestion in step with the page. In paper_mode it also starts the one-second TimerHandler
 * loop. Exit and back either finish directly or open a dialog whose callbacks read the
 * package-visible paper, view and elapsedMillis.
 */
package com.welvirex.bigoedu.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.ExamContract.PaperPresenter;
import com.welvirex.bigoedu.contract.PaperContract.PaperView;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.util.PaperUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;

import java.util.List;

public class PaperController implements PaperPresenter {
    PaperBean paper;
    /**
     * Parsed from the paper's title count and used as the page total in every last-page check; it
     * is not derived from questionClasses.
     */
    private int questionCount;
    /**
     * Question on the current page and the one markQuestion saves; it stays null if the first
     * group has no question list.
     */
    private QuestionBean currentQuestion;
    private List<QuestionClassfyBean> questionClasses;
    PaperView view;
    /**
     * Milliseconds counted by TimerHandler, 1000 per tick, and passed to UserSession.setLoginTime
     * on exit.
     */
    long elapsedMillis = 0;
    /**
     * Created with the controller, but ticks begin only when startPaper sends message 1.
     */
    Handler timerHandler = new TimerHandler(this);

    public PaperController(PaperView view) {
        paper = ExamSession.getInstance().getFirstPaper();
        questionCount = DensityUtils.parseCount(paper.getTitle_count());
        questionClasses = paper.getTitle_list();
        if (questionClasses != null && questionClasses.size() > 0) {
            // Only the first group is checked. If its question list is empty, get(0) throws.
            if (questionClasses.get(0).getTitle() != null) {
                currentQuestion = questionClasses.get(0).getTitle().get(0);
            }
        }
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * A position of 0 or below stays on the first page and disables the back button. The next
     * button is also disabled when there are no groups. A positive position jumps straight there.
     */
    private void goToPage(int position) {
        if (position > 0) {
            view.setCurrentPage(position);
        } else {
            view.disablePrePage();
            if (questionClasses.size() < 1) {
                view.disableNextPage();
            }
        }
    }

    @Override
    public void startPaper(int position) {
        ExamSession.getInstance().clearQuestions();
        view.setPageChangeListener(new PaperPageChangeListener());
        goToPage(position);
        // Only paper_mode starts the timer; in other modes elapsedMillis stays 0.
        if (UserSession.getInstance().getUserName().equals("paper_mode")) {
            timerHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void exitPaper(final Context context) {
        // When every question is answered, exit finishes at once: the time is stored, -2 is
        // posted, the paper goes back into the session and the screen closes. Otherwise a dialog
        // asks first, and PaperExitCallback.onLoadStart repeats these four steps.
        if (PaperUtil.isAllAnswered(ExamSession.getInstance().getFirstPaper())) {
            UserSession.getInstance().setLoginTime(elapsedMillis);
            EventBus.getDefault().post(-2);
            ExamSession.getInstance().setFirstPaper(paper);
            view.closeScreen();
            return;
        }
        DialogUtil.showTwoButtonDialog(true, context, context.getResources().getString(R.string.dialog_hand_paper),
                context.getResources().getString(R.string.dialog_continue_paper),
                context.getResources().getString(R.string.dialog_message_1), new PaperExitCallback(this));
    }

    /**
     * Puts PaperUtil's answered-count string on the session's history and saves it through
     * ErrorDbManager. Only the test_mode back path calls this.
     */
    private void saveHistory() {
        PaperHistory history = ExamSession.getInstance().getPaperHistory();
        String finish = PaperUtil.countAnswered(paper);
        history.setFinish(finish);
        ErrorDbManager.savePaperHistory(history);
    }

    @Override
    public void onNavigate(Integer action) {
        // -2 opens the result and closes this screen, -1 moves to the next page; any other value
        // is a page index to jump to.
        switch (action) {
            case -2:
                view.openReport();
                view.closeScreen();
                break;
            case -1:
                // With questionCount 20, page 19 is the last, so -1 there shows a toast to hand in
                // instead of moving.
                if (view.getCurrentPage() == questionCount - 1) {
                    ToastUtil.show("当前已经是最后一题，请交卷");
                } else {
                    int newIndex = view.getCurrentPage() + 1;
                    view.setCurrentPage(newIndex);
                }
                break;
            default:
                view.setCurrentPage(action);
                break;
        }
    }

    @Override
    public void markQuestion() {
        // Saves the question the page listener last tracked, with flag true.
        ErrorCollectionHelper.saveErrorQuestion(true, currentQuestion);
    }

    @Override
    public void restoreMode() {
        // test_mode opens record 0. paper_mode stores the elapsed time first and opens record 2.
        // Any other mode does nothing.
        if (UserSession.getInstance().getUserName().equals("test_mode")) {
            view.openRecord(0);
        } else {
            if (UserSession.getInstance().getUserName().equals("paper_mode")) {
                UserSession.getInstance().setLoginTime(elapsedMillis);
                view.openRecord(2);
            }
        }
    }

    /**
     * 点击back键：刷题模式下保存进度后退出，否则弹出退出确认框
     */
    @Override
    public void onBackPressed(final Context context) {
        if (UserSession.getInstance().getUserName().equals("test_mode")) {
            //退出保存刷题的问题进度
            String contentStr = new Gson().toJson(paper);
            // The whole paper, with any answers it holds, is stored as JSON together with the
            // current page under the session's paper id. The history is then updated before the
            // screen closes.
            ErrorDbManager.getInstance().updateExamProgress(ExamSession.getInstance().getPaperId(), contentStr, view.getCurrentPage());
            saveHistory();
            view.closeScreen();
        } else {
            // In any other mode a confirm dialog is shown, and QuitDialogCallback opens the report
            // when its onLoadStart runs.
            DialogUtil.showTwoButtonDialog(true, context, context.getResources().getString(R.string.dialog_quit_sure), context.getResources().getString(R.string.dialog_continue_paper),
                    context.getResources().getString(R.string.dialog_message), new QuitDialogCallback(this));
        }
    }

    @Override
    public void showPrevious() {
        // Keeps the page at 0 or above; on the first page the call does nothing.
        if (view.getCurrentPage() > 0) {
            view.setCurrentPage(view.getCurrentPage() - 1);
        }
    }

    @Override
    public void showNext() {
        // Keeps the page below questionCount; on the last page the call does nothing.
        if (view.getCurrentPage() < questionCount - 1) {
            view.setCurrentPage(view.getCurrentPage() + 1);
        }
    }

    class PaperPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 是否显示前进/后退按钮
            if (position <= 0) {
                view.disablePrePage();
            } else {
                view.enablePrePage();
            }
            if (position >= questionCount - 1) {
                view.disableNextPage();
            } else {
                view.enableNextPage();
            }

            // 找到当前页所在的分类，cumulativeCount 为该分类最后一题的页码
            int classfyIndex = 0;
            // Starts at -1 so that, after a group's size is added, it equals that group's last
            // page index.
            int cumulativeCount = -1;
            while (true) {
                if (classfyIndex >= questionClasses.size()) {
                    // If position lies beyond every group, the search falls back to group 0.
                    classfyIndex = 0;
                    break;
                }
                cumulativeCount += questionClasses.get(classfyIndex).getTitle().size();
                if (cumulativeCount >= position) {
                    break;
                }
                classfyIndex++;
            }
            int questionCountOfCurrentSection = questionClasses.get(classfyIndex).getTitle().size();
            // A position on a group's last page picks that group's final question directly.
            if (position == cumulativeCount) {
                currentQuestion = questionClasses.get(classfyIndex).getTitle().get(questionCountOfCurrentSection - 1);
            } else {
                // A group's first page is cumulativeCount - size + 1, and the index is position
                // minus that. With groups of 3 and 4, position 4 gives cumulativeCount 2 after
                // group 0 and 6 after group 1. Group 1 is chosen, and the index is 4 + 4 - 6 - 1 =
                // 1.
                currentQuestion = questionClasses.get(classfyIndex).getTitle().get(position + questionCountOfCurrentSection - cumulativeCount - 1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
