/*
 * Drives the error book end to end: a wrong answer to paper 1001 saved while logged out is listed
 * and opened with its answer and analysis without any ErrorLibrary request. After login it is
 * uploaded once, the book is read from the server, and logging out through settings empties the
 * local store. answerWrongWhileLoggedOut builds the local records from the server's own paper,
 * openFirstPaper walks from the main screen to that paper's questions, and clickRow clicks a
 * list's first row.
 */
package com.welvirex.bigoedu.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.welvirex.bigoedu.entity.PaperBean;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.order.Member;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
import com.welvirex.bigoedu.viewimpl.ErrorCollectionActivity;
import com.welvirex.bigoedu.viewimpl.ErrorDetailActivity;
import com.welvirex.bigoedu.viewimpl.ErrorPaperActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;
import com.welvirex.bigoedu.viewimpl.SettingActivity;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * The error book (tab 4, "errors"): papers with wrong questions, a paper's questions, one question
 * with its answer and analysis; kept locally while logged out, on the server once logged in.
 * The wrong question is the first of paper 1001 (right answer B), answered A.
 */
public class ErrorBookTest extends AppTestBase {

    /**
     * Texts that seeded paper 1001 and its first question show; the assertions look for them
     * verbatim.
     */
    private static final String PAPER = "初级会计实务模拟试卷（一）";
    private static final String QUESTION = "下列各项中，属于企业流动资产的是（ ）。";

    @Test
    public void localErrorIsListedAndOpensWithItsAnswerAndAnalysis() throws Exception {
        MainActivity main = StartProgram.startMain();
        // Only log entries after this index belong to this test, so the final check ignores
        // requests made earlier.
        int logStart = server.getLog().size();
        answerWrongWhileLoggedOut();
        ErrorPaperActivity questions = openFirstPaper(main);
        assertTrue(texts(questions.getWindow().getDecorView()).contains(QUESTION));

        clickRow(questions, R.id.id_error_paper_listview);
        ErrorDetailActivity detail = follow(questions, ErrorDetailActivity.class);
        settle();
        String shown = texts(detail.getWindow().getDecorView());
        // texts() puts each view's text on its own line, so the right answer B stands alone
        // between newlines.
        assertTrue(shown, shown.contains(QUESTION) && shown.contains("正确答案：\nB\n") && shown.contains("解析：参见教材相关章节。"));
        assertFalse(server.getLog().subList(logStart, server.getLog().size()).toString().contains("ErrorLibrary"));
    }

    @Test
    public void loginUploadsLocalErrorsThenTheBookComesFromTheServerAndLogoutClearsThem() throws Exception {
        MainActivity main = StartProgram.startMain();
        QuestionBean question = answerWrongWhileLoggedOut();
        // a login screen opened and left before does not upload them again
        Robolectric.buildActivity(PhoneLoginActivity.class).setup().pause().stop().destroy();
        Member.signIn(server, main, "13800009001");
        // frequency counts exact log lines, so a second upload by any login screen would make it
        // 2.
        assertEquals(1, Collections.frequency(server.getLog(), "POST /ErrorLibrary/addErrorLibrary -> 200"));
        // a question added while the server can't be reached says that it was not added
        System.setProperty("bigoedu.base_url", stoppedServerUrl());
        // The first argument is true here, after login, and false in answerWrongWhileLoggedOut;
        // with the server unreachable the save must end in the network error toast.
        ErrorCollectionHelper.saveErrorQuestion(true, question);
        waitFor(() -> Result.ERROR_NETWORK_MSG.equals(ShadowToast.getTextOfLatestToast()));
        // Restoring the address before reading the book keeps the remaining requests on the live
        // server.
        System.setProperty("bigoedu.base_url", server.getBaseUrl());

        ErrorPaperActivity questions = openFirstPaper(main);
        assertTrue(server.getLog().containsAll(Arrays.asList("POST /ErrorLibrary/getErrorExamList -> 200",
                "POST /ErrorLibrary/getErrorTitles -> 200")));
        assertTrue(texts(questions.getWindow().getDecorView()).contains(QUESTION));

        // Local rows exist before logout, so finding none after confirming the dialog shows that
        // logout removed them.
        assertFalse(DataSupport.findAll(ErrorPaperAlbumBean.class).isEmpty());
        main.findViewById(R.id.id_personal_center_setting_layout).performClick();
        follow(main, SettingActivity.class).findViewById(R.id.id_setting_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_submit).performClick();
        settle();
        assertTrue(DataSupport.findAll(ErrorPaperAlbumBean.class).isEmpty());
    }

    /**
     * Saves a wrong answer the way a paper in progress does while logged out: the paper started
     * (PaperDetailPresenter.saveErrorPaper) and the question (PaperController through
     * ErrorCollectionHelper).
     */
    private static QuestionBean answerWrongWhileLoggedOut() throws Exception {
        // The paper is fetched from the server as a JSON string, so the question saved below
        // carries the server's own answer and options.
        JsonObject answer = new Gson().fromJson(Member.post(server, "Exam/getExamInfo?", "sys_code=bigo&exam_id=1001"), JsonObject.class);
        PaperBean paper = new Gson().fromJson(answer.get("data"), PaperBean.class);
        ExamSession.getInstance().setPaperId("1001");
        ExamSession.getInstance().setPaperName(paper.getName());
        ErrorPaperBean started = new ErrorPaperBean();
        started.setExam_id("1001");
        started.setExam_name(paper.getName());
        // save() writes the started paper into the local LitePal store.
        started.save();
        QuestionBean question = paper.getTitle_list().get(0).getTitle().get(0);
        // Choice 0 is option A while the paper's right answer is B, so this answer is wrong.
        question.setUserChoice(0);
        question.setHasChoiced(true);
        ErrorCollectionHelper.saveErrorQuestion(false, question);
        return question;
    }

    /** Tab 4, errors: the book lists the paper with one wrong question; opens it. */
    private static ErrorPaperActivity openFirstPaper(MainActivity main) {
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        settle();
        main.findViewById(R.id.id_personal_center_error_layout).performClick();
        ErrorCollectionActivity book = follow(main, ErrorCollectionActivity.class);
        settle();
        String shown = texts(book.getWindow().getDecorView());
        // The paper's name must be followed on the next line by its count of wrong questions, 1.
        assertTrue(shown, shown.contains(PAPER + "\n  1\n"));
        clickRow(book, R.id.id_error_collection_listview);
        ErrorPaperActivity questions = follow(book, ErrorPaperActivity.class);
        settle();
        return questions;
    }

    private static void clickRow(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row view is built straight from the adapter for position 0, so the click works even
        // before the list has laid out any children.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }
}
