/*
 * Gives tests that are not about login a signed-in user, and a direct way to post forms to the
 * test server. signIn registers the phone and then taps through tab 4 to the login screen. post
 * sends a raw form body over HttpURLConnection and returns the reply decoded as UTF-8.
 */
package com.welvirex.bigoedu.order;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.EduServer;

/**
 * A member of the start's school ("bigo"), registered at the server and signed in through the
 * program's login screen (tab 4, user row), for tests whose job is not the login.
 */
public final class Member {

    private Member() {
    }

    /** Registers the phone, then signs in from tab 4 of the given main screen. */
    public static void signIn(EduServer server, MainActivity main, String phone) {
        // The account must exist before the login screen submits the phone.
        AppTestBase.register(server, phone);
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        AppTestBase.settle();
        main.findViewById(R.id.id_user_info_layout).performClick();
        // follow captures the PhoneLoginActivity that the user row started, and logInOn completes
        // the login on it.
        AppTestBase.logInOn(AppTestBase.follow(main, PhoneLoginActivity.class), phone);
    }

    /** POSTs a form to the server and returns its answer. */
    public static String post(EduServer server, String path, String form) throws IOException {
        // Callers pass paths ending in "?", such as "Order/setOrder?", and the form goes in the
        // body rather than the URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        // Enabling output turns the request into a POST.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // An error status makes getInputStream throw, so a failed call fails the test with an
        // IOException.
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
