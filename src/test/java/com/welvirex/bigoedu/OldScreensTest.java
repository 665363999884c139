/*
 * Opens each screen of the older activity package with the extras it reads, then checks what it
 * shows or which intent it starts. open() runs the activity through its whole set-up lifecycle and
 * waits for the looper and the test server, and shown() turns the window's visible views into
 * text. Each test relies on the seeded server and the reset singletons that AppTestBase provides.
 */
package com.welvirex.bigoedu;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.bigoedu.activity.AlbumDetailActivity;
import com.welvirex.bigoedu.activity.CommonLogRegActivity;
import com.welvirex.bigoedu.activity.EggsActivity;
import com.welvirex.bigoedu.activity.EmptyActivity;
import com.welvirex.bigoedu.activity.HasBuyCourseActivity;
import com.welvirex.bigoedu.activity.ImmersionActivity;
import com.welvirex.bigoedu.activity.InstallAPKActivity;
import com.welvirex.bigoedu.activity.JumpToPaperActivity;
import com.welvirex.bigoedu.bean.OptionBean;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.common.CachePaths;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The screens of the older generation (bigoedu/activity) open with the extras their code reads. */
public class OldScreensTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass puts the component on the caller's intent so its extras reach the screen;
        // settle() then lets requests made on start come back before any assertion.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return activity;
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void albumDetailShowsTheQuestionWithItsOptions() {
        SingleQuestionBean question = new SingleQuestionBean();
        question.setQuestion_type("1");
        question.setQuestion_content("<p>Two plus two?</p>");
        question.setQuestion_answer("B");
        question.setQuestion_qsn_guide("Count.");
        OptionBean three = new OptionBean();
        three.setOption_content("three");
        three.setIs_right("0");
        OptionBean four = new OptionBean();
        four.setOption_content("four");
        four.setIs_right("1");
        question.setOption_list(Arrays.asList(three, four));
        String shown = shown(open(AlbumDetailActivity.class, new Intent().putExtra("album_bean", question)));
        // The shown text is the assertion message, so a failure prints what the screen displayed.
        assertTrue(shown, shown.contains("Two plus two?") && shown.contains("four") && shown.contains("Count."));
    }

    @Test
    public void commonLogRegOffersPhoneLogin() {
        CommonLogRegActivity screen = open(CommonLogRegActivity.class, new Intent());
        assertTrue(shown(screen).contains(screen.getString(R.string.phone_login_string)));
    }

    @Test
    public void eggsShowsTheSessionTokens() {
        assertTrue(shown(open(EggsActivity.class, new Intent())).contains("oauth_token"));
    }

    @Test
    public void emptyReopensCourseDetailForTheNewCourse() {
        // A detail screen for course 1 is opened first; EmptyActivity given course 2 must then
        // start the next screen with course_id 2.
        open(CourseDetailActivity.class, new Intent().putExtra("course_id", "1"));
        EmptyActivity empty = open(EmptyActivity.class, new Intent().putExtra("course_id", "2"));
        assertEquals("2", Shadows.shadowOf(empty).getNextStartedActivity().getStringExtra("course_id"));
    }

    @Test
    public void hasBuyCourseShowsItsTwoTabs() {
        HasBuyCourseActivity screen = open(HasBuyCourseActivity.class, new Intent());
        assertTrue(shown(screen).contains(screen.getString(R.string.has_buy_exercise)));
    }

    @Test
    public void immersionStaysOpen() {
        assertFalse(open(ImmersionActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void installApkHandsTheDownloadedFileToTheInstaller() throws Exception {
        // An empty file at CachePaths.apkPath passes the existence check that
        // DensityUtils.installApk makes; mkdirs creates any missing parent directories first.
        File apk = new File(CachePaths.apkPath);
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        open(InstallAPKActivity.class, new Intent());
        // Read from the application's shadow, where a start through the application context, as
        // DensityUtils.installApk makes, is recorded.
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content scheme means the FileProvider branch ran, which needs the test runtime at
        // Android 7 or later.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void jumpToPaperShowsTheServedPaperAndItsPrice() {
        // Paper 1002 comes from the server's seed; its name and its formatted price must both
        // appear.
        String shown = shown(open(JumpToPaperActivity.class, new Intent().putExtra("paperId", "1002")));
        assertTrue(shown, shown.contains("经济法基础历年真题") && shown.contains("￥10.00"));
    }
}
