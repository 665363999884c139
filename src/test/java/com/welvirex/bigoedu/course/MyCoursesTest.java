/*
 * Checks the my-courses tab and the collection screen end to end against the test server. Each
 * test uses its own phone number, seeds server state through AlbumApi or registration, starts
 * MainActivity and moves through it by clicks. Deletions and removals are checked in place and
 * again on a freshly opened screen, which proves they reached the server and not just the list on
 * display.
 */
package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.MyCollectionActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The my-courses tab and the collection screen of the logged-in user. */
public class MyCoursesTest extends AppTestBase {

    @Test
    public void collectionListsDeletesAndOpensCourses() {
        // A fresh phone per test keeps other tests' collections and study records out of the
        // lists.
        logIn(server, "13900000021");
        AlbumApi.getInstance().collectAlbum("1", ANY, IGNORE);
        // Settling after each collect makes the two requests reach the server in order, which
        // fixes the row order asserted below.
        settle();
        AlbumApi.getInstance().collectAlbum("4", ANY, IGNORE);
        settle();
        MainActivity main = StartProgram.startMain();
        MyCollectionActivity collection = openCollection(main);
        ListView list = collection.findViewById(R.id.id_collection_listview);
        // Rows come newest first: album 4, collected second, is row 0, and album 1 is row 1. This
        // is confirmed below when the remaining row opens course_id "1".
        assertEquals(Arrays.asList("新概念英语第一册 4课时", "初级会计实务精讲 5课时"), CourseSteps.rows(list));

        // The long-press listener is called directly on row 0, which shows the delete bar checked
        // next.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, collection.findViewById(R.id.id_collection_delete_layout).getVisibility());
        collection.findViewById(R.id.id_collection_delete).performClick();
        settle();
        // The same ListView object is read again, so the delete refreshed the list in place.
        assertEquals(Collections.singletonList("初级会计实务精讲 5课时"), CourseSteps.rows(list));

        // Reopening the collection loads it anew, so the single row proves the delete was stored
        // on the server.
        collection = openCollection(main);
        list = collection.findViewById(R.id.id_collection_listview);
        assertEquals(Collections.singletonList("初级会计实务精讲 5课时"), CourseSteps.rows(list));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("1", follow(collection, CourseDetailActivity.class).getIntent().getStringExtra("course_id"));

        // deleting the last one leaves no row behind
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        collection.findViewById(R.id.id_collection_delete).performClick();
        settle();
        // An empty list here also means no placeholder row with text is left.
        assertEquals(Collections.emptyList(), CourseSteps.rows(list));
    }

    @Test
    public void myCoursesShowsTheRecordAndStudyListToContinueOrRemove() {
        logIn(server, "13900000022");
        AlbumApi.getInstance().getVideoAddress("4", "113", ANY, IGNORE);   // watching puts it on the list
        settle();
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_mycourse_layout).performClick();
        settle();
        String shown = texts(main.findViewById(R.id.id_my_course_listview));
        // The list holds a header with the user's phone and the 累计学习 total, plus the watched
        // course with its last-studied lesson.
        assertTrue(shown, shown.contains("13900000022") && shown.contains("累计学习") && shown.contains("新概念英语第一册")
                && shown.contains("上次学习到第2课时"));

        // Continue opens the detail screen of course 4, the one watched above.
        main.findViewById(R.id.id_my_course_continue_text).performClick();
        assertEquals("4", follow(main, CourseDetailActivity.class).getIntent().getStringExtra("course_id"));
        main.findViewById(R.id.id_my_course_remove_text).performClick();
        settle();
        // After removal the tab switches to its empty layout.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_my_course_empty_layout).getVisibility());

        // A second MainActivity reloads the tab from the server and is still empty, so the removal
        // was stored.
        MainActivity again = StartProgram.startMain();
        again.findViewById(R.id.id_main_bottom_menu_mycourse_layout).performClick();
        settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.id_my_course_empty_layout).getVisibility());
    }

    @Test
    public void loggedOutMyCoursesPromptsLoginAndAddCourseSwitchesToCourses() {
        // Registration only, with no login, so the tab first shows its login prompt.
        register(server, "13900000023");
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_mycourse_layout).performClick();
        settle();
        main.findViewById(R.id.id_mycenter_user_logreg).performClick();
        logInOn(follow(main, PhoneLoginActivity.class), "13900000023");
        // After login through the prompt, the same tab refreshes to its empty state, since nothing
        // was watched.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_my_course_empty_layout).getVisibility());

        main.findViewById(R.id.id_empty_add_course).performClick();
        settle();
        // Add course switches fragments by tag: "course" is shown and "mycourse" is hidden rather
        // than removed.
        assertTrue(main.getFragmentManager().findFragmentByTag("course").isVisible());
        assertTrue(main.getFragmentManager().findFragmentByTag("mycourse").isHidden());
    }

    /**
     * Reaches the collection through the personal center tab. The settle after follow lets the
     * list's load finish before rows are read.
     */
    private static MyCollectionActivity openCollection(MainActivity main) {
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        settle();
        main.findViewById(R.id.id_personal_center_collect_layout).performClick();
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        settle();
        return collection;
    }
}
