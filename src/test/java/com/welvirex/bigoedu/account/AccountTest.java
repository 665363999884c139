package com.welvirex.bigoedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegCodeActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegPasswdPassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    @Test
    public void registerThenLogin() {
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        settle();
        main.findViewById(R.id.id_user_info_layout).performClick();
        PhoneLoginActivity login = follow(main, PhoneLoginActivity.class);
        login.findViewById(R.id.id_phone_login_jump_register).performClick();
        PhoneRegActivity reg = follow(login, PhoneRegActivity.class);
        ((EditText) reg.findViewById(R.id.id_phone_forget_phone_number)).setText("13800001111");
        reg.findViewById(R.id.id_forget_next).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        PhoneRegCodeActivity code = follow(reg, PhoneRegCodeActivity.class);
        ((EditText) code.findViewById(R.id.id_phone_forget_phone_code)).setText(server.lastSmsCode("13800001111"));
        code.findViewById(R.id.id_forget_code_next).performClick();
        settle();
        PhoneRegPasswdPassActivity pass = follow(code, PhoneRegPasswdPassActivity.class);
        ((EditText) pass.findViewById(R.id.id_forget_passwd_text)).setText("secret1");
        pass.findViewById(R.id.id_forget_finish).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.getInstance().isLoggedIn());
        System.out.println(texts(main.getWindow().getDecorView()));
    }
}
