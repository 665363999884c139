package com.welvirex.bigoedu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import server.EduServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: runs the server replacement (stubs/server) on a free loopback port for
 * each test class and points the app at it; before each test it forgets the singletons that a
 * previous test's application left behind, as a fresh start of the app would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static EduServer server;

    private static final String[] SINGLETONS = {
            "com.welvirex.bigoedu.common.UserSession",
            "com.welvirex.bigoedu.common.PrefsHelper",
            "com.welvirex.bigoedu.common.ExamSession",
            "com.welvirex.bigoedu.common.ErrorDbManager",
            "com.welvirex.bigoedu.common.EnterpriseStore",
            "com.welvirex.bigoedu.common.StateDispatcher",
            "com.welvirex.bigoedu.permission.PermissionManager",
            "org.litepal.crud.ModelTable",
            // subscribers and listeners of screens that earlier tests left undestroyed
            "org.greenrobot.eventbus.EventBus",
            "com.welvirex.bigoedu.common.MessageDispatcher",
            "com.welvirex.bigoedu.common.EventDispatcher",
            "com.welvirex.bigoedu.common.LifecycleDispatcher",
            "com.welvirex.bigoedu.viewimpl.VideoPlayerView",
    };

    @BeforeClass
    public static void startServer() throws Exception {
        server = EduServer.start(0);
        System.setProperty("bigoedu.base_url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("bigoedu.base_url");
    }

    @Before
    public void forgetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    if (value instanceof SQLiteOpenHelper) {
                        ((SQLiteOpenHelper) value).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** The server replacement's seed catalogue, for a test that serves more of it. */
    public static JsonObject seed() {
        return JsonParser.parseReader(new InputStreamReader(
                EduServer.class.getResourceAsStream(EduServer.SEED_RESOURCE), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The address of a server that has stopped, so that every request to it fails. */
    public static String stoppedServerUrl() throws IOException {
        EduServer stopped = EduServer.start(0);
        stopped.stop();
        return stopped.getBaseUrl();
    }

    /** The password the tests register phones with. */
    public static final String PASSWORD = "secret1";

    /** A callback for set-up requests whose answer the test reads elsewhere. */
    public static final ResultCallback<Object> IGNORE = new ResultCallback<Object>() {
        @Override
        public void success(Result<Object> result) {
        }

        @Override
        public void error(int errCode, String errMsg) {
        }
    };

    public static final Type ANY = new TypeToken<Result<Object>>() {}.getType();

    /** Registers the phone through the account API, with the SMS code the server logs. */
    public static void register(EduServer server, String phone) {
        UserApi.getInstance().getRegPhoneCode(phone, ANY, IGNORE);
        waitFor(() -> server.lastSmsCode(phone) != null);
        UserApi.getInstance().phoneRegister(phone, PASSWORD, server.lastSmsCode(phone), ANY, IGNORE);
        settle();
    }

    /** Registers the phone and logs it in on the program's login screen. */
    public static void logIn(EduServer server, String phone) {
        register(server, phone);
        logInOn(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), phone);
    }

    /** Types the phone and PASSWORD on the login screen, taps login and waits until logged in. */
    public static void logInOn(PhoneLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText(PASSWORD);
        login.findViewById(R.id.id_phone_Login).performClick();
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        settle();
    }

    /** Lets the main looper run, with time for the server's answers to arrive. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the condition holds, failing after about five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Starts the activity that the given one asked to start, and returns it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Answers the permission that the activity just asked for, as the system's dialog does. */
    public static void answerPermission(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Intent dialog = Shadows.shadowOf(activity).getNextStartedActivity();
        if (request == null || dialog == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            throw new AssertionError("no permission was asked for");
        }
        if (granted) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, answer);
        settle();
    }

    /** The texts that the visible views under the given one show, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        StartProgram.dump(view, 0, out);
        return out.toString();
    }
}
