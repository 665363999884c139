/*
 * Starts the server replacement, publishes its address through the bigoedu.base_url system
 * property, and runs this class's single test through JUnit so the app gets Robolectric as host.
 * startMain() and settle() are also called by the other tests. settle() alternates real sleeps
 * with main-looper idling, so results posted from background threads run on the test thread.
 * dump() walks the window's view tree depth first and writes each visible non-blank text.
 */
package com.welvirex.bigoedu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The program's start under Robolectric (its host here): runs the launcher SplashActivity as the
 * manifest joins it, lets the splash end, follows the intent it starts to MainActivity and prints
 * what the visible screen shows, with the server replacement of stubs/server running on a free
 * loopback port. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    public static void main(String[] args) throws Exception {
        // The property is set before JUnit runs, so every test in the run reaches this server's
        // address.
        server.EduServer eduServer = server.EduServer.start(0);
        System.setProperty("bigoedu.base_url", eduServer.getBaseUrl());
        try {
            org.junit.runner.Result result = new JUnitCore().run(StartProgram.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            // The exit status is 0 only when every test passed, so a calling script can tell a
            // failed start.
            System.exit(result.wasSuccessful() ? 0 : 1);
        } finally {
            eduServer.stop();
        }
    }

    /** Starts the launcher and returns the MainActivity it leads to, after the server has answered. */
    public static MainActivity startMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor advances the paused main looper's clock by three seconds and runs every task
        // posted with a delay up to then. A delayed start of the next screen therefore fires
        // without waiting in real time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        // If the splash started nothing within those three seconds, the run stops with an
        // exception that names the splash.
        if (next == null) {
            throw new IllegalStateException("the splash screen started nothing");
        }
        // MainActivity is built from the splash's own intent, so any extras the splash put on it
        // are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Lets the main looper run until the background requests have answered. */
    public static void settle() {
        // Twenty rounds of a 100 ms real sleep followed by 100 ms of looper time give background
        // threads about two seconds of wall time to post their results. Idling after each sleep
        // runs whatever they posted.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed, and the loop goes on with
                // the next round.
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Appends the texts the visible views show, one line each, indented by depth. */
    public static void dump(View view, int depth, StringBuilder out) {
        // An invisible or gone view is skipped with all its children, even children that are
        // marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or whitespace-only texts add no line. A kept text is trimmed and its line
            // breaks become spaces, so each view gives exactly one line.
            if (text != null && text.toString().trim().length() > 0) {
                for (int i = 0; i < depth; i++) {
                    out.append("  ");
                }
                out.append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth grows only below an AdapterView, so list rows print indented under their
                // list while ordinary nested layouts stay level. Example: a ListView at depth 0
                // prints its rows' texts at depth 1, two spaces in.
                dump(group.getChildAt(i), view instanceof AdapterView ? depth + 1 : depth, out);
            }
        }
    }

    @Test
    public void start() {
        Activity main = startMain();
        StringBuilder out = new StringBuilder();
        out.append("== ").append(main.getClass().getSimpleName()).append(" ==\n");
        dump(main.getWindow().getDecorView(), 0, out);
        System.out.print(out);
    }
}
