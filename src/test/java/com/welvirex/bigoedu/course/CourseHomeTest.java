/*
 * Checks the home tab that MainActivity opens on. It must show the banners, the categories and the
 * recommended courses, and it signs in for the day only for a logged-in user, counted in the
 * server's request log. Each banner must open a web page, a course or a paper according to its
 * type. topBannerPages reads the pages the banner's pager has made, and it is also used outside
 * this class.
 */
package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The course home tab, which the program opens on. */
public class CourseHomeTest extends AppTestBase {

    @Test
    public void homeShowsBannersCategoriesAndRecommendedCourses() {
        MainActivity main = StartProgram.startMain();
        // The pager keeps the current page and its neighbours, so three banners give three page
        // views.
        assertEquals(3, topBannerPages(main).size());
        String shown = CourseSteps.homeTexts(main);
        for (String text : new String[]{"职业资格", "IT技能", "新概念英语免费学", "考研数学", "初级会计实务精讲", "￥99.00", "Python 数据分析"}) {
            assertTrue(text + " missing in\n" + shown, shown.contains(text));
        }
    }

    @Test
    public void onlyALoggedInUserIsSignedInForTheDay() {
        StartProgram.startMain();
        // A start without a login sends no sign-in request.
        assertEquals(0, punchSigns());
        logIn(server, "13900000001");
        // Logging in may already send requests, so the count at this point is the baseline.
        int afterLogin = punchSigns();
        StartProgram.startMain();
        // The next start of the main screen adds exactly one sign-in.
        assertEquals(afterLogin + 1, punchSigns());
    }

    @Test
    public void bannersOpenAPageACourseOrAPaperByType() {
        MainActivity main = StartProgram.startMain();
        // A sorted set, so the order in which the pager holds its pages does not matter.
        Set<String> opened = new TreeSet<>();
        for (View page : topBannerPages(main)) {
            page.findViewById(R.id.id_banner_image).performClick();
            // Each tap starts one screen; reading the next started intent takes it off the queue,
            // so the next banner's intent comes next.
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            // Each banner's intent carries one extra, and its key names what it opens.
            String key = next.getExtras().keySet().iterator().next();
            opened.add(next.getComponent().getShortClassName() + " " + key + "=" + next.getStringExtra(key));
        }
        assertEquals(new TreeSet<>(Arrays.asList(
                ".viewimpl.CourseDetailActivity course_id=7",
                ".viewimpl.PaperDetailActivity paper_id=1003",
                ".viewimpl.WebViewActivity webview_rul=" + server.getBaseUrl() + "static/page/about.html")), opened);
    }

    /** The pages the top banner has made: the current one and its neighbours, three banners in all. */
    static List<View> topBannerPages(MainActivity main) {
        // The banner view's first child is its inner pager, whose children are the page views.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.id_banner_view_pager)).getChildAt(0);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        return pages;
    }

    private int punchSigns() {
        int count = 0;
        // Every request the server has logged is scanned, so requests from earlier steps in the
        // same test count too.
        for (String line : server.getLog()) {
            if (line.contains("/user/punchSign")) {
                count++;
            }
        }
        return count;
    }
}
