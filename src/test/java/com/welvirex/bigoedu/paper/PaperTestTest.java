/*
 * Checks paper detail and the paper screen end to end. It covers login before the first start, the
 * buy screen for a paid paper, the exam timer and answer card, marking questions into the server's
 * error library, saved practice progress and the history of papers done. Each test logs in with
 * its own phone number. Only the first one registers and logs in through the login screen that the
 * start button opened. Results are read from views, from intent extras, from ErrorDbManager's
 * local record of the paper and from Papers.errorTitles, which asks the server.
 */
package com.welvirex.bigoedu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.viewimpl.AllPaperRecordActivity;
import com.welvirex.bigoedu.viewimpl.AnswerRecordActivity;
import com.welvirex.bigoedu.viewimpl.AnswerReportActivity;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperTestActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Paper detail, taking a paper, its answer card, saved progress and the paper history. */
@Config(qualifiers = "w400dp-h2000dp")
public class PaperTestTest extends AppTestBase {

    /** The description; starting asks for login; practice and exam open the paper, kept locally. */
    @Test
    public void detailNeedsLoginThenOpensPracticeAndExam() {
        // Hot paper 0 is paper 1001, the free one.
        PaperDetailActivity detail = Papers.hotPaper(Papers.papersTab(), 0);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("初级会计实务模拟试卷（一）\n初级会计实务模拟试卷（一）\n"));
        // With (?s), .* also crosses line breaks. So only the order matters: the standalone
        // numbers 5, 12 and 0, then the description, then both buttons at the very end.
        assertTrue(shown, shown.matches("(?s).*\n5\n.*\n12\n.*\n0\n.*题型与真题一致，附详细解析。\n练习模式\n考试模式\n"));
        // Without a login, the start button opens PhoneLoginActivity. The account is registered on
        // the server and logged in on that screen before the paper is started again.
        detail.findViewById(R.id.id_bottom_test).performClick();
        register(server, "13900000101");
        logInOn(follow(detail, PhoneLoginActivity.class), "13900000101");

        PaperTestActivity practice = Papers.start(detail, R.id.id_bottom_test);
        // A first start passes last_index 0. After practice progress has been saved, it comes back
        // as the saved page instead.
        assertEquals(0, practice.getIntent().getIntExtra("last_index", -1));
        assertEquals("练习模式", ((TextView) practice.findViewById(R.id.id_common_title_text_center)).getText().toString());
        // Opening the paper stores it locally under its id. The stored paper text holds the
        // wording of one of its questions.
        assertTrue(ErrorDbManager.getInstance().findExamByPaperId("1001").getPaperBean().contains("企业银行存款日记账"));
        PaperTestActivity exam = Papers.start(detail, R.id.id_bottom_paper);
        assertEquals("考试模式", ((TextView) exam.findViewById(R.id.id_common_title_text_center)).getText().toString());
    }

    /** A paid paper shows its price and buying opens the buy screen for the paper. */
    @Test
    public void paidPaperOpensBuyScreen() {
        // Logging in before opening the detail screen means it shows the buy bar for a paper not
        // yet bought.
        logIn(server, "13900000102");
        PaperDetailActivity detail = Papers.hotPaper(Papers.papersTab(), 1);
        // For a paid paper the start buttons' layout is GONE and the price bar shows in its place.
        assertEquals(View.GONE, detail.findViewById(R.id.id_bottom_start_test).getVisibility());
        assertEquals("￥10.00", ((TextView) detail.findViewById(R.id.id_bottom_not_buy_cost)).getText().toString());
        detail.findViewById(R.id.id_bottom_not_buy_pay).performClick();
        CommonBuyActivity buy = follow(detail, CommonBuyActivity.class);
        // The buy screen gets the order kind and the paper id. 1002 is hot paper 1.
        assertEquals("type_paper", buy.getIntent().getStringExtra("order_type"));
        assertEquals("1002", buy.getIntent().getStringExtra("order_id"));
    }

    /** Exam mode, a single choice moves on, the timer runs, the answer card jumps and hands in. */
    @Test
    public void examRunsWithTimerAnswerCardAndHandIn() {
        logIn(server, "13900000103");
        PaperTestActivity paper = Papers.start(Papers.hotPaper(Papers.papersTab(), 0), R.id.id_bottom_paper);
        // Option 1 of single-choice question 1 moves the pager on to position 1 by itself, with no
        // tap on next.
        Papers.choose(paper, 1, 1);
        assertEquals(1, Papers.current(paper));
        String time = ((TextView) paper.findViewById(R.id.id_common_title_text_right)).getText().toString();
        // The timer sits in the title's right text as mm:ss. It must read between 00:01 and 00:09,
        // so it has started and counts seconds.
        assertTrue(time, time.matches("00:0[1-9]"));

        paper.findViewById(R.id.id_paper_bottom_menu_record).performClick();
        AnswerRecordActivity card = follow(paper, AnswerRecordActivity.class);
        // The paper passes mode 2 to the card in exam mode.
        assertEquals(2, card.getIntent().getIntExtra("answer_record_mode", -1));
        // The card's layout holds one section per question type, in order. Section 2's first cell
        // jumps to pager position 3, which is question 4.
        GridView judge = ((LinearLayout) card.findViewById(R.id.id_answer_record_layout)).getChildAt(2)
                .findViewById(R.id.id_answer_record_gridview);
        judge.performItemClick(judge.getChildAt(0), 0, 0);
        assertEquals(3, Papers.current(paper));
        // Tapping a cell closes the card as well as moving the paper.
        assertTrue(card.isFinishing());

        paper.findViewById(R.id.id_paper_bottom_menu_record).performClick();
        card = follow(paper, AnswerRecordActivity.class);
        card.findViewById(R.id.id_answer_record_hand_in).performClick();
        // Handing in from the card asks for confirmation in a dialog. Only its submit button leads
        // on to the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_submit).performClick();
        follow(paper, AnswerReportActivity.class);
        assertTrue(paper.isFinishing());
        // The report is started from the paper, which finishes; the card itself starts nothing.
        assertEquals(null, Shadows.shadowOf(card).getNextStartedActivity());
    }

    /** Rule: a page position maps to its question across sections (answer card jump, mark). */
    @Test
    public void pagesMapToQuestionsAcrossSections() {
        logIn(server, "13900000104");
        PaperTestActivity paper = Papers.start(Papers.hotPaper(Papers.papersTab(), 0), R.id.id_bottom_test);
        paper.findViewById(R.id.id_paper_bottom_menu_record).performClick();
        AnswerRecordActivity card = follow(paper, AnswerRecordActivity.class);
        // Section 3 is the compound question. Its first cell maps to position 4, which is question
        // 5, counting every question in the sections before it.
        GridView compound = ((LinearLayout) card.findViewById(R.id.id_answer_record_layout)).getChildAt(3)
                .findViewById(R.id.id_answer_record_gridview);
        compound.performItemClick(compound.getChildAt(0), 0, 0);
        settle();
        assertEquals(4, Papers.current(paper));
        // Papers.page finds the fragment whose "current" argument is 5. Its header reads 组合题, 5
        // and /5.
        assertTrue(texts(Papers.page(paper, 5)).startsWith("组合题\n5\n/5\n  甲公司2017年"));
        Papers.goTo(paper, 5);
        // Question 5 is marked while none of its parts is answered. It still reaches the error
        // library, as 2007.
        paper.findViewById(R.id.id_paper_bottom_menu_like).performClick();   // compound, no part answered
        settle();
        paper.findViewById(R.id.id_paper_bottom_menu_pre_text).performClick();
        // Two taps back from position 4 reach position 2, which is question 3.
        paper.findViewById(R.id.id_paper_bottom_menu_pre_text).performClick();
        assertTrue(texts(Papers.page(paper, 3)).startsWith("多选题\n3\n/5\n下列各项中，应计入存货成本的有"));
        paper.findViewById(R.id.id_paper_bottom_menu_like).performClick();
        settle();
        // Both marks reach the server and are listed in the order marked: question 5 (2007), then
        // question 3 (2003).
        assertEquals("[2007, 2003]", Papers.errorTitles("1001").toString());
    }

    /** Rule: leaving practice saves the answers and the page; practice resumes there. */
    @Test
    public void practiceProgressIsSavedAndResumed() {
        logIn(server, "13900000105");
        PaperDetailActivity detail = Papers.hotPaper(Papers.papersTab(), 0);
        PaperTestActivity paper = Papers.start(detail, R.id.id_bottom_test);
        // Option 1 is B, the answer shown again after resuming. The test then moves on to question
        // 2, at position 1.
        Papers.choose(paper, 1, 1);
        Papers.goTo(paper, 2);
        // The back key is sent as a down and then an up event, as a real press is. Leaving
        // practice this way saves the answers and the page, then finishes the screen.
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        paper.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(paper.isFinishing());

        PaperTestActivity again = Papers.start(detail, R.id.id_bottom_test);
        // The saved page returns as last_index 1, and the pager opens at that position.
        assertEquals(1, again.getIntent().getIntExtra("last_index", -1));
        assertEquals(1, Papers.current(again));
        // Question 1 shows the saved answer next to the right one. Question 2 was never answered
        // and shows no answer at all.
        assertTrue(texts(Papers.page(again, 1)).contains("你的答案：\nB\n正确答案：\nB\n"));
        assertFalse(texts(Papers.page(again, 2)).contains("你的答案："));
    }

    /** Leaving practice with the title's back records the paper; the history lists it by day. */
    @Test
    public void historyListsPapersDoneByDay() {
        logIn(server, "13900000106");
        PaperTestActivity paper = Papers.start(Papers.hotPaper(Papers.papersTab(), 0), R.id.id_bottom_test);
        // Only question 1 is answered, with option 0.
        Papers.choose(paper, 1, 0);
        // The title's back button is used here rather than the back key.
        paper.findViewById(R.id.common_title_back).performClick();
        assertTrue(paper.isFinishing());

        AllPaperRecordActivity history = org.robolectric.Robolectric.buildActivity(AllPaperRecordActivity.class).setup().get();
        settle();
        // The history groups papers by the day they were done in yyyy-MM-dd form, so the expected
        // heading is today's date formatted the same way.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String shown = texts(history.getWindow().getDecorView());
        // 完成度 20.0% matches one of the five questions answered: 1 / 5 = 20.0%.
        assertTrue(shown, shown.contains(day + "\n  更多 >\n    初级会计实务模拟试卷（一）\n    完成度：20.0%\n"));
        // Each day row holds its own ListView of papers. Row 0 is the day checked above.
        ListView papers = ((ListView) history.findViewById(R.id.id_paper_record_listview)).getChildAt(0)
                .findViewById(R.id.id_list_view);
        papers.performItemClick(papers.getChildAt(0), 0, 0);
        assertEquals("1001", follow(history, PaperDetailActivity.class).getIntent().getStringExtra(PaperDetailActivity.paperIdKey));
    }
}
