package com.welvirex.bigoedu.order;

import android.widget.EditText;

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

    public static final String PASSWORD = "secret1";

    private Member() {
    }

    /** Registers the phone, then signs in from tab 4 of the given main screen. */
    public static void signIn(EduServer server, MainActivity main, String phone) throws IOException {
        register(server, phone);
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        AppTestBase.settle();
        main.findViewById(R.id.id_user_info_layout).performClick();
        PhoneLoginActivity login = AppTestBase.follow(main, PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText(PASSWORD);
        login.findViewById(R.id.id_phone_Login).performClick();
        AppTestBase.settle();
    }

    public static void register(EduServer server, String phone) throws IOException {
        post(server, "user/getRegphoneCode?", "sys_code=bigo&phone=" + phone);
        post(server, "user/phoneRegist?", "sys_code=bigo&phone=" + phone + "&password=" + PASSWORD
                + "&code=" + server.lastSmsCode(phone));
    }

    /** POSTs a form to the server and returns its answer. */
    public static String post(EduServer server, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
