/*
 * Checks that course lists load twenty rows a page and ask for the next page when scrolled to
 * their end. A class-level set-up replaces the base server with one whose catalogue holds 25 extra
 * copies of a course. Each test scrolls with CourseSteps.scrollToEnd and counts with courses(),
 * which leaves out header and footer rows.
 */
package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.CourseClassfyActivity;
import com.welvirex.bigoedu.viewimpl.CourseSearchActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;

import server.EduServer;

/** Paging of the category list and of the search: the next page is asked for on scrolling to the end. */
public class CoursePagingTest extends AppTestBase {

    /** Serves 25 more Python courses (category 32 under IT技能), more than one page of 20. */
    @BeforeClass
    public static void serveMoreCourses() throws Exception {
        JsonObject seed = seed();
        JsonArray albums = seed.getAsJsonArray("albums");
        // Copies keep every field of this seed album but id and name, so they fall under the same
        // category as the original.
        JsonObject python = albums.get(7).getAsJsonObject();
        for (int i = 0; i < 25; i++) {
            JsonObject copy = python.deepCopy();
            // Ids 100 to 124, the same ids the my-courses test watches.
            copy.addProperty("id", String.valueOf(100 + i));
            copy.addProperty("name", "Python 练习 " + i);
            albums.add(copy);
        }
        // JUnit runs the base class's @BeforeClass first, so its server is stopped and replaced;
        // reassigning the shared field lets the base @AfterClass stop this one, and the base URL
        // must follow the new port.
        server.stop();
        server = EduServer.start(0, seed.toString());
        System.setProperty("bigoedu.base_url", server.getBaseUrl());
    }

    @Test
    public void categoryListAsksForTheNextPageAtItsEnd() {
        MainActivity main = StartProgram.startMain();
        CourseSteps.tapHomeRow(main, "IT技能");
        CourseClassfyActivity screen = follow(main, CourseClassfyActivity.class);
        settle();
        ListView list = screen.findViewById(R.id.id_course_classfy_listview);
        assertEquals(20, courses(list));
        CourseSteps.scrollToEnd(list);
        // Reaching the end loads the next page, adding 7 rows to the first 20.
        assertEquals(27, courses(list));
        // a sub-category chosen now shows from its first page
        screen.findViewById(R.id.id_classfy_layout).performClick();
        ListView third = screen.findViewById(R.id.id_course_classfy_child_second);
        third.performItemClick(third.getChildAt(1), 1, 1);   // Java
        settle();
        // A sub-category replaces the rows instead of appending to them, so only its one course is
        // listed.
        assertEquals(1, courses(list));
    }

    @Test
    public void searchAsksForTheNextPageAtItsEnd() {
        CourseSearchActivity search = CourseListTest.search(StartProgram.startMain(), "python");
        ListView list = search.findViewById(R.id.id_search_result_list);
        assertEquals(20, courses(list));
        CourseSteps.scrollToEnd(list);
        assertEquals(26, courses(list));
    }

    /** My courses: a load-more that fails asks for the same page again on the next scroll. */
    @Test
    public void myCoursesAsksAgainForAPageThatFailedToLoad() throws Exception {
        logIn(server, "13900000031");
        for (int i = 0; i < 25; i++) {
            AlbumApi.getInstance().getVideoAddress(String.valueOf(100 + i), "129", ANY, IGNORE);   // watching puts it on the list
        }
        // The watch calls answer asynchronously; waiting for 25 successful log entries makes sure
        // all are recorded before the list loads.
        waitFor(() -> Collections.frequency(server.getLog(), "POST /Album/getVideoAddr -> 200") == 25);
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_mycourse_layout).performClick();
        settle();
        ListView list = main.findViewById(R.id.id_my_course_listview);
        assertEquals(20, courses(list));
        // The first scroll goes to a stopped server and fails; once the address is restored, a
        // second scroll must ask for the same second page, taking 20 rows to 25.
        System.setProperty("bigoedu.base_url", stoppedServerUrl());
        CourseSteps.scrollToEnd(list);
        System.setProperty("bigoedu.base_url", server.getBaseUrl());
        CourseSteps.scrollToEnd(list);
        assertEquals(25, courses(list));
    }

    private static int courses(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
