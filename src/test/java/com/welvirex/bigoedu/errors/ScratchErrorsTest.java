package com.welvirex.bigoedu.errors;

import android.widget.EditText;
import android.widget.ListView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.viewimpl.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;

public class ScratchErrorsTest extends AppTestBase {

    static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096]; int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = StartProgram.startMain();
        System.out.println(post("user/getRegphoneCode?", "phone=13800002222&sys_code=bigo"));
        System.out.println(post("user/phoneRegist?", "phone=13800002222&sys_code=bigo&password=secret1&code=" + server.lastSmsCode("13800002222")));
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        settle();
        main.findViewById(R.id.id_personal_center_error_layout).performClick();
        ErrorCollectionActivity ec = follow(main, ErrorCollectionActivity.class);
        settle();
        System.out.println("EC logged out: " + texts(ec.getWindow().getDecorView()));
        main.findViewById(R.id.id_user_info_layout).performClick();
        PhoneLoginActivity login = follow(main, PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText("13800002222");
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText("secret1");
        login.findViewById(R.id.id_phone_Login).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("finished " + login.isFinishing());
        main.findViewById(R.id.id_personal_center_error_layout).performClick();
        ec = follow(main, ErrorCollectionActivity.class);
        settle();
        System.out.println("EC logged in: " + texts(ec.getWindow().getDecorView()));
        System.out.println(server.getLog());
    }
}
