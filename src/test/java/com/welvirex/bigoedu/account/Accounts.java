/*
 * Moves through the app the way a user would: clicking views by id and calling
 * AppTestBase.settle() after each tap that makes a request. openLogin builds on openMyCenter.
 * loggedInMain chains program start, registration on the server and a login through the screens,
 * then waits on UserSession before handing back the main screen.
 */
package com.welvirex.bigoedu.account;

import android.app.Activity;
import android.widget.EditText;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import server.EduServer;

/** Test helper: makes an account on the server and walks to and through the login screen. */
final class Accounts {

    private Accounts() {
    }

    /** Opens the my-center tab of the main screen. */
    static void openMyCenter(MainActivity main) {
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        AppTestBase.settle();
    }

    /** From the logged-out my-center tab, taps the user row and returns the login screen it opens. */
    static PhoneLoginActivity openLogin(MainActivity main) {
        openMyCenter(main);
        // The row is tapped on the main screen, and follow() then looks for the login screen among
        // what main started.
        main.findViewById(R.id.id_user_info_layout).performClick();
        return AppTestBase.follow(main, PhoneLoginActivity.class);
    }

    /** Types phone and password on the login screen and taps login. */
    static void typeLogin(PhoneLoginActivity login, String phone, String password) {
        type(login, R.id.id_phone_login_phone_number, phone);
        type(login, R.id.id_phone_login_passwd, password);
        login.findViewById(R.id.id_phone_Login).performClick();
        AppTestBase.settle();
    }

    /** Registers the phone and logs it in from the program's start; returns the main screen. */
    static MainActivity loggedInMain(EduServer server, String phone) {
        MainActivity main = com.welvirex.bigoedu.StartProgram.startMain();
        AppTestBase.register(server, phone);
        typeLogin(openLogin(main), phone, AppTestBase.PASSWORD);
        // waitFor gets the session check as its condition, on top of the single settle() inside
        // typeLogin.
        AppTestBase.waitFor(() -> UserSession.getInstance().isLoggedIn());
        return main;
    }

    /**
     * The cast requires the id to belong to an EditText. setText fires the view's text watchers as
     * typing would, so screens that react to input see the change.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
