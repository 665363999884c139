/*
 * Checks the category screen and the course search against the test server's course list. Picking
 * a sub-category narrows the list, the price and style filters cut it further, and the price sort
 * reorders it. A filter picked on a fresh screen still works the second time. The search shows its
 * count and the matching rows, opens the right course, and shows the empty state when nothing
 * matches. titles reads the visible row titles and is also used by other tests.
 */
package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.CourseClassfyActivity;
import com.welvirex.bigoedu.viewimpl.CourseSearchActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Courses by category with filters and sort, and the course search. */
public class CourseListTest extends AppTestBase {

    @Test
    public void categoryScreenNarrowsFiltersAndSortsTheServersList() {
        MainActivity main = StartProgram.startMain();
        CourseSteps.tapHomeRow(main, "语言学习");
        CourseClassfyActivity screen = follow(main, CourseClassfyActivity.class);
        // The list fills only after the server's reply arrives, which settle waits for.
        settle();
        assertEquals(Arrays.asList("大学英语四级冲刺", "英语语法精讲", "日语五十音图", "新概念英语第一册"), titles(screen));

        screen.findViewById(R.id.id_classfy_layout).performClick();
        ListView third = screen.findViewById(R.id.id_course_classfy_child_second);
        third.performItemClick(third.getChildAt(1), 1, 1);   // 英语
        settle();
        // The Japanese course drops out of the list once the English sub-category is picked.
        assertEquals(Arrays.asList("大学英语四级冲刺", "英语语法精讲", "新概念英语第一册"), titles(screen));

        tap(screen, R.id.id_filter_layout, R.id.id_course_classfy_filter_price_cost);
        // The paid filter keeps only the two priced courses.
        assertEquals(Arrays.asList("大学英语四级冲刺", "英语语法精讲"), titles(screen));
        tap(screen, R.id.id_sort_layout, R.id.id_course_classfy_sourt_price_up);
        // Sorting by rising price puts the cheaper course first.
        assertEquals(Arrays.asList("英语语法精讲", "大学英语四级冲刺"), titles(screen));
        tap(screen, R.id.id_filter_layout, R.id.id_course_classfy_style_offline);
        // The offline style filter leaves one of the two paid courses.
        assertEquals(Arrays.asList("大学英语四级冲刺"), titles(screen));
    }

    @Test
    public void aFilterAppliesAgainOnTheNextVisit() {
        // Two separate screens are built for category 2; the same free filter must give the same
        // two courses on both.
        for (int visit = 0; visit < 2; visit++) {
            CourseClassfyActivity screen = Robolectric.buildActivity(CourseClassfyActivity.class,
                    new Intent().putExtra("classfy_id", "2")).setup().get();
            settle();
            tap(screen, R.id.id_filter_layout, R.id.id_course_classfy_filter_price_free);
            assertEquals(Arrays.asList("日语五十音图", "新概念英语第一册"), titles(screen));
        }
    }

    @Test
    public void searchFindsCoursesByTheirWords() {
        CourseSearchActivity search = search(StartProgram.startMain(), "英语");
        ListView list = search.findViewById(R.id.id_search_result_list);
        assertEquals(Arrays.asList("大学英语四级冲刺", "英语语法精讲", "新概念英语第一册"), titles(list));
        assertEquals("3", ((android.widget.TextView) search.findViewById(R.id.id_search_result_text)).getText().toString());
        // Row 2 opens course 4, so the result rows and their ids stay in step.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("4", Shadows.shadowOf(search).getNextStartedActivity().getStringExtra("course_id"));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyState() {
        CourseSearchActivity search = search(StartProgram.startMain(), "没有这门课");
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_list_empty_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.id_search_result_layout).getVisibility());
    }

    static CourseSearchActivity search(MainActivity main, String words) {
        main.findViewById(R.id.id_search_image).performClick();
        CourseSearchActivity search = follow(main, CourseSearchActivity.class);
        EditText edit = search.findViewById(R.id.id_common_title_text);
        // The search field is given focus before the editor action, as it would have when typing.
        Shadows.shadowOf(search).setCurrentFocus(edit);
        edit.setText(words);
        // The search is sent by the keyboard's search action, not by a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return search;
    }

    private static void tap(CourseClassfyActivity screen, int panel, int option) {
        screen.findViewById(panel).performClick();
        screen.findViewById(option).performClick();
        settle();
    }

    private static List<String> titles(CourseClassfyActivity screen) {
        return titles((ListView) screen.findViewById(R.id.id_course_classfy_listview));
    }

    /** The course names the list's rows show. */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.id_course_classfy_item_title);
            // Only shown titles are kept, so rows that are not course rows are left out.
            if (title != null && title.isShown()) {
                titles.add(((android.widget.TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
