/*
 * Hands in paper 1001 in exam mode with chosen answers. It then checks the score kept locally, the
 * questions the server puts in the error library, and the report's analysis and redo buttons.
 * handIn answers all five questions, the compound one through both of its sub-questions, then
 * submits from the bottom menu.
 */
package com.welvirex.bigoedu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.viewimpl.AllAnalysisActivity;
import com.welvirex.bigoedu.viewimpl.AnswerReportActivity;
import com.welvirex.bigoedu.viewimpl.ErrorAnalysisActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperTestActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The report after handing in an exam: score, wrong questions, analyses, redo. */
@Config(qualifiers = "w400dp-h2000dp")
public class ReportTest extends AppTestBase {

    /** Answers every question of paper 1001 in exam mode (the compound one by its two sub-questions) and hands in. */
    private AnswerReportActivity handIn(MainActivity main, int[] second, int[] multiple, int[] compoundMultiple) {
        PaperTestActivity paper = Papers.start(Papers.hotPaper(main, 0), R.id.id_bottom_paper);
        Papers.choose(paper, 1, 1);
        Papers.choose(paper, 2, second);
        Papers.choose(paper, 3, multiple);
        Papers.choose(paper, 4, 1);
        // Sub-question 0 always gets option 0; sub-question 1 gets the options the test passes.
        Papers.chooseSub(paper, 5, 0, 0);
        Papers.chooseSub(paper, 5, 1, compoundMultiple);
        // Submitting from the bottom menu opens the report with no confirmation dialog, unlike
        // handing in from the answer card.
        paper.findViewById(R.id.id_paper_bottom_menu_submit).performClick();
        AnswerReportActivity report = follow(paper, AnswerReportActivity.class);
        settle();
        return report;
    }

    /** The score from the answers, the wrong one uploaded, both analyses and redo. */
    @Test
    public void reportScoresUploadsErrorsAndOpensAnalyses() {
        logIn(server, "13900000201");
        MainActivity main = Papers.papersTab();
        // Question 2 answered with option 1 is the only wrong answer. So the score is 10 and only
        // 2002, question 2, is in the error library.
        AnswerReportActivity report = handIn(main, new int[] {1}, new int[] {0, 1, 2}, new int[] {0, 1});
        assertEquals("10", ErrorDbManager.getInstance().findExamByPaperId("1001").getScore());
        assertEquals("[2002]", Papers.errorTitles("1001").toString());
        // The detail screen opened afterwards shows that score as the last one.
        assertTrue(texts(Papers.hotPaper(main, 0).getWindow().getDecorView()).contains("上次得分：\n10\n"));

        report.findViewById(R.id.id_answer_record_error_describe).performClick();
        String errors = texts(follow(report, ErrorAnalysisActivity.class).getWindow().getDecorView());
        // The error analysis holds only the one wrong question, counted 1 of 1.
        assertTrue(errors, errors.startsWith("错题解析\n单选题\n1\n/1\n企业银行存款日记账"));
        report.findViewById(R.id.id_answer_record_all_describe).performClick();
        String all = texts(follow(report, AllAnalysisActivity.class).getWindow().getDecorView());
        // The full analysis starts at question 1 of 5.
        assertTrue(all, all.startsWith("全部解析\n单选题\n1\n/5\n下列各项中，属于企业流动资产的是"));

        // The title's right text redoes the paper. Its pages start without the earlier answers.
        report.findViewById(R.id.id_common_title_text_right).performClick();
        PaperTestActivity redo = follow(report, PaperTestActivity.class);
        settle();
        assertFalse(texts(Papers.page(redo, 1)).contains("你的答案"));
    }

    /**
     * Rule: a multiple choice that leaves out a right option is wrong, also as a sub-question; a
     * compound question scores by its sub-questions, and one wrong sub-question sends it to the
     * error library.
     */
    @Test
    public void partlyRightMultipleIsWrongAndCompoundScoresBySubQuestion() {
        logIn(server, "13900000202");
        // Question 2 is right with option 0. Question 3 leaves out option 2, and sub-question 1 of
        // question 5 leaves out option 1. So 2003 and 2007 are wrong, in question order, and the
        // score drops to 7.
        handIn(Papers.papersTab(), new int[] {0}, new int[] {0, 1}, new int[] {0});
        assertEquals("7", ErrorDbManager.getInstance().findExamByPaperId("1001").getScore());
        assertEquals("[2003, 2007]", Papers.errorTitles("1001").toString());
    }
}
