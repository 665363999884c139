/*
 * Runs the launcher path through StartProgram.startMain(). It then checks that MainActivity ends
 * with the fragment tagged "course" added and visible, and that no fragment tagged "mycourse" was
 * added.
 */
package com.welvirex.bigoedu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashLeadsToMainOnTheCoursesTab() {
        MainActivity main = StartProgram.startMain();
        Fragment courses = main.getFragmentManager().findFragmentByTag("course");
        assertNotNull(courses);
        assertTrue(courses.isVisible());
        assertNull(main.getFragmentManager().findFragmentByTag("mycourse"));
    }
}
