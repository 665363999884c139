/*
 * Opens the settings screen from the my-center tab and checks each entry against the server. The
 * version tests start a second server from the same seed resource with only its version text
 * changed, and point bigoedu.base_url at it. In finally they restore the shared server's address
 * before stopping it, so later tests reach the right server. Other tests read what the server
 * kept, its log and its feedback list, or what the screens started.
 */
package com.welvirex.bigoedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.service.UpdateService;
import com.welvirex.bigoedu.viewimpl.AboutActivity;
import com.welvirex.bigoedu.viewimpl.CallBackActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.SettingActivity;
import com.welvirex.bigoedu.viewimpl.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;

import server.EduServer;

/** The settings screen: version check and update, rating, log out, about with the terms, feedback. */
public class SettingsTest extends AppTestBase {

    private static SettingActivity openSettings(MainActivity main) {
        Accounts.openMyCenter(main);
        main.findViewById(R.id.id_personal_center_setting_layout).performClick();
        return follow(main, SettingActivity.class);
    }

    /** Starts a server replacement whose seed offers the given version, and points the app at it. */
    private static EduServer serverWithVersion(String version) throws Exception {
        // The seed is copied byte by byte and decoded as UTF-8 only at the end, so multi-byte
        // characters split between reads stay intact.
        InputStream in = EduServer.class.getResourceAsStream(EduServer.SEED_RESOURCE);
        ByteArrayOutputStream seed = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0; b = in.read()) {
            seed.write(b);
        }
        // Only the exact text "version": "1", with one space after the colon, is replaced.
        // Example: version "2" yields "version": "2"; if the seed is spaced otherwise, the new
        // server keeps version 1.
        EduServer other = EduServer.start(0, seed.toString("UTF-8").replace("\"version\": \"1\"", "\"version\": \"" + version + "\""));
        // The property stays changed for the rest of the run, so every caller must put the shared
        // server's URL back.
        System.setProperty("bigoedu.base_url", other.getBaseUrl());
        return other;
    }

    @Test
    public void theSameOrALowerVersionIsCurrent() throws Exception {
        SettingActivity setting = openSettings(StartProgram.startMain());
        setting.findViewById(R.id.id_setting_check_version).performClick();
        settle();
        // The seed's own version counts as current, so the app reports it is up to date.
        assertEquals(setting.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        EduServer older = serverWithVersion("0");
        try {
            // reset() clears earlier toasts, so the check sees only the answer from the server
            // offering "0".
            ShadowToast.reset();
            setting.findViewById(R.id.id_setting_check_version).performClick();
            settle();
            assertEquals(setting.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("bigoedu.base_url", server.getBaseUrl());
            older.stop();
        }
    }

    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        // The newer server is started before the main screen, so every request in this test goes
        // to it.
        EduServer newer = serverWithVersion("2");
        try {
            SettingActivity setting = openSettings(StartProgram.startMain());
            setting.findViewById(R.id.id_setting_check_version).performClick();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(setting.getString(R.string.new_version), ((TextView) dialog.findViewById(R.id.id_dialog_message)).getText().toString());
            dialog.findViewById(R.id.id_dialog_submit).performClick();
            // The permission is answered only after the dialog's submit, and only once it is
            // granted is UpdateService expected to have started.
            answerPermission(setting, true);
            assertEquals(UpdateService.class.getName(), shadowOf(setting).getNextStartedService().getComponent().getClassName());
        } finally {
            System.setProperty("bigoedu.base_url", server.getBaseUrl());
            newer.stop();
        }
    }

    @Test
    public void rateOpensTheMarket() {
        SettingActivity setting = openSettings(StartProgram.startMain());
        setting.findViewById(R.id.id_setting_setscore).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rating entry opens a market URI for the app's own package id.
        assertEquals("market://details?id=com.welvirex.bigoedu", market.getDataString());
    }

    @Test
    public void logoutEndsTheSessionAndMyCenterShowsLogin() {
        MainActivity main = Accounts.loggedInMain(server, "13800000101");
        SettingActivity setting = openSettings(main);
        // The logout entry must be visible for the logged-in account.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.id_setting_logout).getVisibility());
        setting.findViewById(R.id.id_setting_logout).performClick();
        // Logout waits for confirmation in a dialog, and only its submit button leads to the
        // server call.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_submit).performClick();
        settle();
        assertTrue(server.getLog().contains("POST /user/logout -> 200"));
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The token is cleared to an empty string, not to null.
        assertEquals("", UserSession.getInstance().getToken());
        assertTrue(setting.isFinishing());
        // The main screen behind settings must show the logged-out label again without being
        // restarted.
        assertEquals(main.getString(R.string.mycenter_user_logreg) + "\n", texts(main.findViewById(R.id.id_user_info_layout)));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTermsOnTheServer() {
        SettingActivity setting = openSettings(StartProgram.startMain());
        setting.findViewById(R.id.id_setting_about).performClick();
        AboutActivity about = follow(setting, AboutActivity.class);
        // The version text is the version_name prefix followed directly by "1.0", with no
        // separator in between.
        assertEquals(about.getString(R.string.version_name) + "1.0", ((TextView) about.findViewById(R.id.id_version_code)).getText().toString());
        about.findViewById(R.id.id_service_agreement).performClick();
        WebViewActivity terms = follow(about, WebViewActivity.class);
        String url = shadowOf((WebView) terms.findViewById(R.id.id_webview)).getLastLoadedUrl();
        // The terms page is loaded from the server the app points at, so its URL starts with that
        // base URL.
        assertTrue(url, url.startsWith(server.getBaseUrl()));
    }

    @Test
    public void feedbackIsSentWithTheContactAndKeptByTheServer() {
        SettingActivity setting = openSettings(StartProgram.startMain());
        setting.findViewById(R.id.id_setting_callback).performClick();
        CallBackActivity feedback = follow(setting, CallBackActivity.class);
        View send = feedback.findViewById(R.id.id_call_back_send);
        // Send is disabled while the form is empty and enabled once the detail and the contact are
        // typed.
        assertFalse(send.isEnabled());
        Accounts.type(feedback, R.id.id_call_back_detail, "视频无法播放");
        Accounts.type(feedback, R.id.id_call_back_info, "13800000102");
        assertTrue(send.isEnabled());
        send.performClick();
        settle();
        Map<String, Object> kept = server.getFeedback().get(0);
        // The first feedback entry the server kept must hold both typed values among its fields,
        // whatever their keys are.
        assertTrue(kept.toString(), kept.containsValue("视频无法播放") && kept.containsValue("13800000102"));
        // The feedback screen finishes itself after sending.
        assertTrue(feedback.isFinishing());
    }
}
