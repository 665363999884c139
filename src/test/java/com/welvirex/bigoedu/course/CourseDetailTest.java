/*
 * Drives the course detail screen end to end against the test server. It covers the intro, catalog
 * and related papers tabs, the web intro page with its course link, video playback chosen from the
 * catalog or the start button, selling a paid course, and the collect toggle that follows the
 * server. Helper methods register media durations with ShadowMediaPlayer, so playback can be
 * checked through the maximum time text. onWifi makes the active network a connected Wi-Fi one,
 * and tabList finds a tab's list among the screen's fragments. Screens are reached through
 * CourseSteps and follow, both from AppTestBase's package.
 */
package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedu.viewimpl.CourseCatalogFragment;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.CoursePaperFragment;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;
import com.welvirex.bigoedu.viewimpl.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** The course detail screen with its three tabs, the player, and collecting. */
public class CourseDetailTest extends AppTestBase {

    @Test
    public void detailShowsIntroCatalogAndRelatedPapers() {
        MainActivity main = StartProgram.startMain();
        CourseSteps.tapHomeRow(main, "初级会计实务精讲");
        CourseDetailActivity detail = CourseSteps.followDetail(main).get();
        String shown = texts(detail.getWindow().getDecorView());
        // These texts span all three tabs and the price and buy button, so a tab that failed to
        // fill shows up here.
        for (String text : new String[]{"课程介绍", "课程目录", "关联试题", "在线学习平台", "￥99.00", "初级会计实务精讲，从零开始系统学习。",
                "第一章 会计概述", "会计的概念", "初级会计实务模拟试卷（一）", "立即购买"}) {
            assertTrue(text + " missing in\n" + shown, shown.contains(text));
        }
        // The picture-and-text link opens a WebViewActivity with the course's intro HTML in its
        // extras.
        detail.findViewById(R.id.id_see_pic_text_detail).performClick();
        WebViewActivity page = follow(detail, WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("webview_html").contains("初级会计实务精讲课程介绍"));
        // a course link on the page opens that course over this one, which keeps its own
        WebView web = page.findViewById(R.id.id_webview);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bigo://course?courseid=4");
        CourseDetailActivity other = CourseSteps.followDetail(page).get();
        assertTrue(texts(other.getWindow().getDecorView()).contains("新概念英语第一册"));
        // The first detail screen must not be finished by the second one opening.
        assertFalse(detail.isFinishing());
        ListView papers = tabList(detail, CoursePaperFragment.class);
        papers.performItemClick(papers.getChildAt(0), 0, 0);
        // The first related paper row starts the paper screen with paper id 1001.
        assertEquals("1001", follow(detail, PaperDetailActivity.class).getIntent().getStringExtra(PaperDetailActivity.paperIdKey));
    }

    @Test
    public void chosenChapterVideoPlaysAfterLogin() {
        // The user is registered on the server but not logged in, so the learn tap leads to login
        // first.
        register(server, "13900000011");
        onWifi();
        // The chapter video lasts 125000 ms, which the control bar shows as /02:05.
        playable("static/video/113.mp4", 125000);
        MainActivity main = StartProgram.startMain();
        CourseSteps.tapHomeRow(main, "新概念英语第一册");
        CourseDetailActivity detail = CourseSteps.followDetail(main).get();
        // The player needs its surface before it can prepare a video.
        CourseSteps.createSurface(detail);

        detail.findViewById(R.id.id_start_learn).performClick();
        // Logging in on the login screen brings the flow back to the detail screen, where the
        // catalog can now be used.
        logInOn(follow(detail, PhoneLoginActivity.class), "13900000011");
        ListView chapter = (ListView) tabList(detail, CourseCatalogFragment.class).getChildAt(0).findViewById(R.id.id_catlog_chapter_listview);
        // Row 1 of the first chapter's inner list is tapped, not the chapter header.
        chapter.performItemClick(chapter.getChildAt(1), 1, 1);
        settle();
        // The shown duration proves that this chapter's own video was prepared.
        assertEquals("/02:05", maxTime(detail));
    }

    /** A course opened over another and closed again leaves the first one's catalog on its own videos. */
    @Test
    public void catalogPlaysItsOwnCourseAfterAnotherCourseWasOpened() {
        logIn(server, "13900000014");
        onWifi();
        playable("static/video/106.mp4", 65000);
        // Course 2 is opened and sent to the background while course 6 opens and closes over it.
        ActivityController<CourseDetailActivity> first = CourseSteps.openDetail("2");
        first.pause().stop();
        CourseSteps.openDetail("6").pause().stop().destroy();
        // The first screen comes back through restart, as it would on returning from the second
        // course.
        first.restart().start().resume();
        CourseSteps.createSurface(first.get());
        ListView catalog = tabList(first.get(), CourseCatalogFragment.class);
        catalog.performItemClick(catalog.getChildAt(0), 0, 0);
        settle();
        // 65000 ms shows as /01:05. Getting video 106 here, not course 6's video, shows that the
        // catalog kept its own course.
        assertEquals("/01:05", maxTime(first.get()));
    }

    @Test
    public void startLearningPlaysTheDefaultVideoOfAFreeCourseAndSellsAPaidOne() {
        logIn(server, "13900000012");
        playable("static/video/112.mp4", 65000);
        // Course 4 is free, so the start button plays its default video directly.
        ActivityController<CourseDetailActivity> free = CourseSteps.openDetail("4");
        CourseSteps.createSurface(free.get());
        free.get().findViewById(R.id.id_start_learn).performClick();
        settle();
        assertEquals("/01:05", maxTime(free.get()));
        free.pause().stop().destroy();

        CourseDetailActivity paid = CourseSteps.openDetail("1").get();
        paid.findViewById(R.id.id_start_learn).performClick();
        // Course 1 is paid, so the start button opens the buy screen with order id 1.
        assertEquals("1", follow(paid, CommonBuyActivity.class).getIntent().getStringExtra("order_id"));
    }

    @Test
    public void collectIconFollowsTheServer() {
        logIn(server, "13900000013");
        MainActivity main = StartProgram.startMain();
        CourseSteps.tapHomeRow(main, "初级会计实务精讲");
        ActivityController<CourseDetailActivity> detail = CourseSteps.followDetail(main);
        // A fresh logged-in user starts with course 1 uncollected.
        assertEquals(R.mipmap.icon_media_collect, collectIcon(detail));
        detail.get().findViewById(R.id.id_media_collect_image).performClick();
        settle();
        assertEquals(R.mipmap.icon_media_collected, collectIcon(detail));
        // on the same screen the next tap uncollects, and the one after collects again
        detail.get().findViewById(R.id.id_media_collect_image).performClick();
        settle();
        assertEquals(R.mipmap.icon_media_collect, collectIcon(detail));
        detail.get().findViewById(R.id.id_media_collect_image).performClick();
        settle();
        assertEquals(R.mipmap.icon_media_collected, collectIcon(detail));
        detail.pause().stop().destroy();

        // A newly opened screen reads the collect state from the server, so the earlier collect
        // must still show.
        detail = CourseSteps.openDetail("1");
        assertEquals(R.mipmap.icon_media_collected, collectIcon(detail));
        detail.get().findViewById(R.id.id_media_collect_image).performClick();
        settle();
        detail.pause().stop().destroy();
        // The uncollect made just before closing is what the next screen shows.
        assertEquals(R.mipmap.icon_media_collect, collectIcon(CourseSteps.openDetail("1")));
    }

    @Test
    public void collectingNeedsLogin() {
        CourseDetailActivity detail = CourseSteps.openDetail("1").get();
        detail.findViewById(R.id.id_media_collect_image).performClick();
        // Without a login, the collect tap leads to the login screen instead of the server.
        follow(detail, PhoneLoginActivity.class);
    }

    /** The list of the tab the given fragment class fills. */
    private static ListView tabList(CourseDetailActivity detail, Class<? extends Fragment> tab) {
        // Tabs are found by fragment class, so the order in the fragment manager does not matter.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // Every tab fragment uses the same list id, so the id alone cannot tell them
                // apart.
                return (ListView) fragment.getView().findViewById(R.id.id_relate_listview);
            }
        }
        // A missing tab fails the test with the class name, instead of a null pointer.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Lets the player open the served address (plain, as util/AesDecryptor gives it back) with this duration. */
    private static void playable(String path, int durationMs) {
        // Without this registration, ShadowMediaPlayer would not know the address, and preparing
        // it would not give the duration the tests check.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    private static void onWifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a connected Wi-Fi network for the whole application.
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The video length that the player's control bar shows once the video is prepared. */
    private static String maxTime(CourseDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.id_max_time_text)).getText().toString();
    }

    private static int collectIcon(ActivityController<CourseDetailActivity> detail) {
        ImageView icon = detail.get().findViewById(R.id.id_media_collect_image);
        // The drawable's source resource id tells the collected icon from the uncollected one.
        return Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
