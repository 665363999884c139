/*
 * Drives the paper-browsing screens under Robolectric and checks both their rendered text and the
 * intents their taps start. Each test reads the screen through texts, taps grid or list items with
 * performItemClick and uses follow to reach the next activity, then checks its extras. The last
 * test points the shared base-URL system property first at a server seeded with extra papers, then
 * at a stopped server, then back again, to check paging. Its finally block restores the shared
 * server's URL so later tests see the usual data.
 */
package com.welvirex.bigoedu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.course.CourseSteps;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperAllClassfyActivity;
import com.welvirex.bigoedu.viewimpl.PaperBottomLevelClassfyActivity;
import com.welvirex.bigoedu.viewimpl.PaperClassfyActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperFirstClassfyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.EduServer;

/** Papers tab, category screens and the (mock) three-level category tree. */
@Config(qualifiers = "w400dp-h2000dp")
public class PaperBrowseTest extends AppTestBase {

    /** The tab shows the server's hot papers, top categories and sections; each opens its screen. */
    @Test
    public void papersTabShowsServerListsAndOpensThem() {
        MainActivity main = Papers.papersTab();
        // The expected strings must match texts output exactly, including the leading spaces and
        // the line breaks.
        String shown = texts(main.getWindow().getDecorView());
        // icons: five categories and "more"; a hot paper with its category; a section's free and paid papers
        assertTrue(shown, shown.contains("    计算机类\n    考研\n    更多\n"));
        assertTrue(shown, shown.contains("  初级会计实务模拟试卷（一）\n  初级会计实务\n"));
        assertTrue(shown, shown.contains("  大学英语四级模拟卷\n  免费\n  大学英语六级模拟卷\n  ￥15.00\n"));

        // The hot paper at position 1 must carry paper id 1002 in the intent that opens its detail
        // screen.
        assertEquals("1002", Papers.hotPaper(main, 1).getIntent().getStringExtra(PaperDetailActivity.paperIdKey));
        GridView icons = main.findViewById(R.id.id_grid_view);
        // Position 1 is the second category icon, and it should open category 200.
        icons.performItemClick(icons.getChildAt(1), 1, 1);
        assertEquals("200", follow(main, PaperClassfyActivity.class).getIntent().getStringExtra("classfy_id"));
        // Position 5 is the sixth cell, the "more" icon after the five categories, which opens the
        // all-categories screen instead of one category.
        icons.performItemClick(icons.getChildAt(5), 5, 5);
        follow(main, PaperAllClassfyActivity.class);
        ExpandableListView sections = main.findViewById(R.id.id_paper_listview);
        // Converts group 2's packed position into its flat row index, so the tap lands on the
        // third section's header row.
        int header = sections.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2));
        sections.performItemClick(sections.getChildAt(header), header, 0);
        assertEquals("300", follow(main, PaperClassfyActivity.class).getIntent().getStringExtra("classfy_id"));
    }

    /** All categories; a category's sub-category tabs list their papers; one without tabs lists its own. */
    @Test
    public void categoriesShowTabsAndPapers() {
        MainActivity main = Papers.papersTab();
        GridView icons = main.findViewById(R.id.id_grid_view);
        icons.performItemClick(icons.getChildAt(5), 5, 5);
        PaperAllClassfyActivity all = follow(main, PaperAllClassfyActivity.class);
        settle();
        assertTrue(texts(all.getWindow().getDecorView()).endsWith("建筑类\n  医药类\n  公务员\n"));

        GridView grid = all.findViewById(R.id.id_paper_all_classfy_gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PaperClassfyActivity accounting = follow(all, PaperClassfyActivity.class);
        settle();
        String shown = texts(accounting.getWindow().getDecorView());
        // The expected text is the category title, then its tab strip ("all" plus two
        // sub-categories), then papers from both sub-categories, each with a free or price label.
        assertTrue(shown, shown.startsWith("财会类\n全部\n初级会计\n中级会计\n  初级会计实务模拟试卷（一）\n  免费\n"
                + "  经济法基础历年真题\n  ￥10.00\n  中级会计实务练习\n  ￥20.00\n"));

        grid.performItemClick(grid.getChildAt(2), 2, 2);
        PaperClassfyActivity teachers = follow(all, PaperClassfyActivity.class);
        settle();
        // Comparing the whole text, not a prefix, proves this category shows no tab row at all.
        assertEquals("教师资格\n  教师资格综合素质真题\n  ￥15.00\n", texts(teachers.getWindow().getDecorView()));
        ListView list = teachers.findViewById(R.id.id_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("1005", follow(teachers, PaperDetailActivity.class).getIntent().getStringExtra(PaperDetailActivity.paperIdKey));
    }

    /** The tree screen's mock levels; a left tap selects, a third-level tap opens chapters and papers. */
    @Test
    public void categoryTreeShowsItsLevels() {
        // Opens the tree screen directly with id 100 and a title extra; that title is the first
        // line expected below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperFirstClassfyActivity.class)
                .putExtra("classfy_id", "100").putExtra("classfy_title", "财会类");
        PaperFirstClassfyActivity first = Robolectric.buildActivity(PaperFirstClassfyActivity.class, intent).setup().get();
        String shown = texts(first.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("财会类\n  分类1\n  分类2\n  分类3\n  分类4\n  分类5\n  二级分类1\n    三级分类1\n"));
        ListView left = first.findViewById(R.id.id_paper_classfy_left);
        left.performItemClick(left.getChildAt(0), 0, 0);
        settle();
        // A selected left item is detected only by its label turning green_1.
        assertEquals(first.getResources().getColor(R.color.green_1),
                ((TextView) left.getChildAt(0).findViewById(R.id.id_paper_classfy_left_text)).getCurrentTextColor());

        ListView right = first.findViewById(R.id.id_paper_classfy_right);
        // Takes the grid inside the right list's second child. Tapping its second cell should open
        // the screen titled 三级分类2.
        GridView thirds = right.getChildAt(1).findViewById(R.id.id_paper_classfy_right_gridview);
        thirds.performItemClick(thirds.getChildAt(1), 1, 1);
        PaperBottomLevelClassfyActivity bottom = follow(first, PaperBottomLevelClassfyActivity.class);
        settle();
        shown = texts(bottom.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("三级分类2\n章节练习\n试卷\n  第1章"));
        // Checks that a chapter row's count text is followed directly by a paper title.
        assertTrue(shown, shown.contains("  0/700\n  测试试卷标题"));
    }

    /** A category tab's load-more that fails asks for the same page again on the next scroll. */
    @Test
    public void categoryTabAsksAgainForAPageThatFailedToLoad() throws Exception {
        JsonObject seed = seed();
        JsonArray exams = seed.getAsJsonArray("exams");
        JsonObject paper = exams.get(7).getAsJsonObject();   // 中级会计实务练习, under 财会类
        // Adds 25 copies, with ids 2000 to 2024, so the category has more papers than one page
        // holds. The asserts below expect a first page of 20 and a total of 28.
        for (int i = 0; i < 25; i++) {
            JsonObject copy = paper.deepCopy();
            copy.addProperty("id", String.valueOf(2000 + i));
            exams.add(copy);
        }
        // A second server seeded with the enlarged data, so the shared server is left untouched.
        EduServer more = EduServer.start(0, seed.toString());
        try {
            System.setProperty("bigoedu.base_url", more.getBaseUrl());
            PaperClassfyActivity accounting = Robolectric.buildActivity(PaperClassfyActivity.class,
                    new Intent().putExtra("classfy_id", "100")).setup().get();
            settle();
            ListView list = accounting.findViewById(R.id.id_paper_classfy_listview);
            assertEquals(20, papers(list));
            // With the URL pointing at a stopped server, the next page request fails and the count
            // must stay at 20.
            System.setProperty("bigoedu.base_url", stoppedServerUrl());
            CourseSteps.scrollToEnd(list);
            assertEquals(20, papers(list));
            // After the real URL is restored, the next scroll must ask for the same page again and
            // reach 28. If the failed page had been skipped, that total would not appear.
            System.setProperty("bigoedu.base_url", more.getBaseUrl());
            CourseSteps.scrollToEnd(list);
            assertEquals(28, papers(list));
        } finally {
            more.stop();
            // Runs even when an assertion fails, so later tests get the shared server back.
            System.setProperty("bigoedu.base_url", server.getBaseUrl());
        }
    }

    private static int papers(ListView list) {
        // Subtracts header and footer rows so that only paper rows are counted.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
