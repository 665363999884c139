/*
 * Checks what happens at app start: a saved token makes the next start logged in, a logout leaves
 * the next start logged out, and tapping the splash image finishes the splash screen, stores the
 * school and opens the main screen. restartApp stands for a new start. It drops the singletons and
 * then runs the application's onCreate again, so the start-up code reads the saved preferences
 * afresh.
 */
package com.welvirex.bigoedu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What base/MyApplication and the splash screen's presenter set up when the app starts. */
public class AppStartRulesTest extends AppTestBase {

    @Test
    public void aStartAfterLogoutIsLoggedOut() throws Exception {
        // As the login presenters save it (account/AccountTest logs in for real and restarts).
        PrefsHelper.getInstance().putString("token", "token-1").commit();
        // The token is committed before the restart, so the fresh start finds it already saved.
        restartApp();
        assertTrue(UserSession.getInstance().isLoggedIn());

        UserSession.logout();
        restartApp();
        // Logout has to outlast a restart, not just clear the session in memory.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void tappingTheSplashAdGoesOnToMainThroughThePresenter() {
        // Not made visible: on screen the animation would run to its end at once here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Until the image is tapped, the splash screen stays open.
        assertFalse(splash.isFinishing());
        splash.findViewById(R.id.id_splash_ad_image).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("bigo", UserSession.getInstance().getSchool());
        follow(splash, MainActivity.class);
    }

    private void restartApp() throws Exception {
        forgetSingletons();
        // onCreate runs again on the same application object; without the singletons dropped
        // first, the old session would still answer isLoggedIn.
        RuntimeEnvironment.getApplication().onCreate();
    }
}
