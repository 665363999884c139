/*
 * Test helper that walks the paper screens with the same taps a user makes and reads their state
 * back. papersTab starts the program and opens the tab; hotPaper and start follow each tap to the
 * screen it started, settling around it. goTo, page, choose and chooseSub work inside a
 * PaperTestActivity through its ViewPager and the fragments the pager built. errorTitles asks the
 * server directly. Question numbers are 1-based while pager positions are 0-based, so question n
 * sits at position n - 1.
 */
package com.welvirex.bigoedu.paper;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperTestActivity;


import java.util.ArrayList;
import java.util.List;

/** Test helper: walks the paper screens as a user does (tab 3, detail, the paper's pages). */
final class Papers {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Papers() {
    }

    /** Starts the program and opens the papers tab. */
    static MainActivity papersTab() {
        MainActivity main = StartProgram.startMain();
        // The bottom menu's exercise entry opens the papers tab.
        main.findViewById(R.id.id_main_bottom_menu_exercise_layout).performClick();
        AppTestBase.settle();
        return main;
    }

    /** Taps the hot paper at the index on the papers tab and returns its detail screen. */
    static PaperDetailActivity hotPaper(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.id_hot_paper_layout)).getChildAt(index).performClick();
        PaperDetailActivity detail = AppTestBase.follow(main, PaperDetailActivity.class);
        AppTestBase.settle();
        return detail;
    }

    /** Taps practice (R.id.id_bottom_test) or exam (R.id.id_bottom_paper) and returns the paper. */
    static PaperTestActivity start(PaperDetailActivity detail, int button) {
        detail.findViewById(button).performClick();
        // settle() runs before follow, so the screen the tap started is there. It runs again
        // after, so the paper's pages exist before a test reads them.
        AppTestBase.settle();
        PaperTestActivity paper = AppTestBase.follow(detail, PaperTestActivity.class);
        AppTestBase.settle();
        return paper;
    }

    /**
     * The 0-based pager position, so question 1 gives 0.
     */
    static int current(PaperTestActivity paper) {
        return ((ViewPager) paper.findViewById(R.id.id_paper_test_viewpager)).getCurrentItem();
    }

    /** Taps "next" until the question with the given number (1-based) is on screen. */
    static void goTo(PaperTestActivity paper, int number) {
        // Only moves forward: at or past the question, nothing is tapped. For question 3 it taps
        // next until the position is 2.
        while (current(paper) < number - 1) {
            paper.findViewById(R.id.id_paper_bottom_menu_mxt_text).performClick();
        }
        AppTestBase.settle();
    }

    /** The page of the question with the given number (1-based), as the pager built it. */
    static View page(Activity screen, int number) {
        // Each page fragment carries its 1-based question number as the "current" argument.
        // Fragments without arguments or without a view yet are skipped, and the first match wins.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("current") == number && f.getView() != null) {
                return f.getView();
            }
        }
        // A question with no built page fails the test rather than returning null.
        throw new AssertionError("no page for question " + number);
    }

    /** Goes to the question and taps its options. */
    static void choose(PaperTestActivity paper, int number, int... options) {
        goTo(paper, number);
        // Options are 0-based children of the choice layout, so 1 taps the second one. Several
        // options are tapped in turn, as a multiple choice needs.
        for (int option : options) {
            ((ViewGroup) page(paper, number).findViewById(R.id.id_paper_test_answer_choice_layout))
                    .getChildAt(option).performClick();
        }
        AppTestBase.settle();
    }

    /** Goes to the compound question and taps options of its sub-question (0-based). */
    static void chooseSub(PaperTestActivity paper, int number, int sub, int... options) {
        goTo(paper, number);
        ListView list = page(paper, number).findViewById(R.id.id_list_view);
        for (int option : options) {
            // Row 0 is the header with the question's text.
            View row = list.getChildAt(sub + 1);
            ((ViewGroup) row.findViewById(R.id.id_paper_test_answer_choice_layout)).getChildAt(option).performClick();
        }
        AppTestBase.settle();
    }

    /** The ids of the questions the server keeps in the logged-in user's error library. */
    static List<String> errorTitles(String examId) {
        final List<String> ids = new ArrayList<String>();
        // A one-element array lets the anonymous callback set a flag that the method reads once
        // the call ends.
        final boolean[] done = {false};
        // The TypeToken carries the full generic type, Result<List<ErrorPaperAlbumBean>>, for the
        // response to be parsed into.
        ExamApi.getInstance().getErrorTitles(examId, new TypeToken<Result<List<ErrorPaperAlbumBean>>>() {}.getType(),
                new ResultCallback<List<ErrorPaperAlbumBean>>() {
                    @Override
                    public void success(Result<List<ErrorPaperAlbumBean>> result) {
                        for (ErrorPaperAlbumBean bean : result.data) {
                            ids.add(bean.getTitle_id());
                        }
                        done[0] = true;
                    }

                    @Override
                    public void error(int errCode, String errMsg) {
                        // On an error the list stays empty, so a failed call reads like an empty
                        // library.
                        done[0] = true;
                    }
                });
        // Waits until either callback has set the flag, then returns what success collected.
        AppTestBase.waitFor(() -> done[0]);
        return ids;
    }
}
