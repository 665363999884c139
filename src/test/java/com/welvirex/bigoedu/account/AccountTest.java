/*
 * Drives the account screens end to end against the server held in the base class's server field,
 * checking both the app's state and the server's request log. Tests reach screens either from
 * StartProgram.startMain() and the my-center tab, or by building one screen directly. The Accounts
 * helper supplies the navigation and typing. follow() moves to each next screen, and settle() runs
 * after every tap that makes a request so its answer is handled before assertions. UserSession's
 * singleton tells whether a login took.
 */
package com.welvirex.bigoedu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.viewimpl.CommonRegLogActivity;
import com.welvirex.bigoedu.viewimpl.ErrorCollectionActivity;
import com.welvirex.bigoedu.viewimpl.ForgetPasswdActivity;
import com.welvirex.bigoedu.viewimpl.ForgetPasswdCodeActivity;
import com.welvirex.bigoedu.viewimpl.ForgetPasswdPassActivity;
import com.welvirex.bigoedu.viewimpl.HasBuyActivity;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.MyCollectionActivity;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegCodeActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegPasswdPassActivity;
import com.welvirex.bigoedu.viewimpl.SettingActivity;
import com.welvirex.bigoedu.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Log in, register, reset a password, WeChat login, the my-center tab and the login kept across starts. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginFromMyCenterShowsTheUserThere() {
        MainActivity main = StartProgram.startMain();
        // The account is made on the server after startup but before the login screen is used.
        // typeLogin then uses PASSWORD, the same constant Accounts.loggedInMain pairs with
        // register().
        register(server, "13800000001");
        PhoneLoginActivity login = Accounts.openLogin(main);
        Accounts.typeLogin(login, "13800000001", PASSWORD);
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertTrue(login.isFinishing());
        // The expected value is the layout's whole text, so the user row must show the phone
        // number and no other visible text.
        assertEquals("13800000001\n", texts(main.findViewById(R.id.id_user_info_layout)));
        // Each log entry reads method, path, then the code the server answered with after the
        // arrow.
        assertTrue(server.getLog().contains("POST /user/punchSign -> 200"));
    }

    @Test
    public void passwordShorterThanSixIsRefusedBeforeAnyCall() {
        PhoneLoginActivity login = Accounts.openLogin(StartProgram.startMain());
        // The log size is noted first, so only requests made by this login attempt are searched;
        // calls from startup stay before mark.
        int mark = server.getLog().size();
        Accounts.typeLogin(login, "13800000003", "12345");
        // Five characters is the longest password that is still refused, and the refusal shows as
        // the length toast.
        assertEquals(login.getString(R.string.phone_change_passwd_length), ShadowToast.getTextOfLatestToast());
        List<String> calls = server.getLog();
        assertFalse(calls.subList(mark, calls.size()).toString().contains("/user/login"));
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        MainActivity main = StartProgram.startMain();
        PhoneLoginActivity login = Accounts.openLogin(main);
        // Registration is reached from the login screen, so the login screen has to be finished at
        // the end along with the registration screens.
        login.findViewById(R.id.id_phone_login_jump_register).performClick();
        PhoneRegActivity reg = follow(login, PhoneRegActivity.class);
        Accounts.type(reg, R.id.id_phone_forget_phone_number, "13800000004");
        reg.findViewById(R.id.id_forget_next).performClick();
        settle();
        PhoneRegCodeActivity code = follow(reg, PhoneRegCodeActivity.class);
        // lastSmsCode reads the code the server recorded when the previous tap asked it to send
        // one, so the right code is typed without any SMS.
        Accounts.type(code, R.id.id_phone_forget_phone_code, server.lastSmsCode("13800000004"));
        code.findViewById(R.id.id_forget_code_next).performClick();
        settle();
        PhoneRegPasswdPassActivity pass = follow(code, PhoneRegPasswdPassActivity.class);
        Accounts.type(pass, R.id.id_forget_passwd_text, PASSWORD);
        pass.findViewById(R.id.id_forget_finish).performClick();
        settle();
        assertTrue(UserSession.getInstance().isLoggedIn());
        // With the whole chain finished, login included, the main screen is on top again, which is
        // where the next assertion looks.
        assertTrue(login.isFinishing() && reg.isFinishing() && code.isFinishing());
        assertEquals("13800000004\n", texts(main.findViewById(R.id.id_user_info_layout)));
    }

    @Test
    public void wrongSmsCodeStaysOnTheCodeScreen() {
        // Built directly, because this path needs no main screen behind it.
        PhoneRegActivity reg = Robolectric.buildActivity(PhoneRegActivity.class).setup().get();
        Accounts.type(reg, R.id.id_phone_forget_phone_number, "13800000005");
        reg.findViewById(R.id.id_forget_next).performClick();
        settle();
        PhoneRegCodeActivity code = follow(reg, PhoneRegCodeActivity.class);
        // The wrong code is chosen to differ from whatever was sent: "111111" if the sent code
        // happens to be "000000", otherwise "000000".
        String wrong = server.lastSmsCode("13800000005").equals("000000") ? "111111" : "000000";
        Accounts.type(code, R.id.id_phone_forget_phone_code, wrong);
        code.findViewById(R.id.id_forget_code_next).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Nothing was started from the code screen, so the user stays on it.
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void registeredPhoneIsLedToLogin() {
        // Registering the phone first makes the server treat it as taken, so the next tap shows a
        // dialog instead of moving to the code screen.
        register(server, "13800000006");
        PhoneRegActivity reg = Robolectric.buildActivity(PhoneRegActivity.class).setup().get();
        Accounts.type(reg, R.id.id_phone_forget_phone_number, "13800000006");
        reg.findViewById(R.id.id_forget_next).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(reg.getString(R.string.phone_regist_has_regist)));
        dialog.findViewById(R.id.id_dialog_submit_button).performClick();
        // Following to PhoneLoginActivity is the check that the dialog's submit button led to
        // login.
        follow(reg, PhoneLoginActivity.class);
    }

    /** Also the login screen's wrong-password path: the server's message is shown. */
    @Test
    public void resetPasswordReplacesTheOldOne() {
        register(server, "13800000007");
        PhoneLoginActivity login = Accounts.openLogin(StartProgram.startMain());
        login.findViewById(R.id.id_phone_login_forget_pass).performClick();
        ForgetPasswdActivity phone = follow(login, ForgetPasswdActivity.class);
        Accounts.type(phone, R.id.id_phone_forget_phone_number, "13800000007");
        phone.findViewById(R.id.id_forget_next).performClick();
        settle();
        ForgetPasswdCodeActivity code = follow(phone, ForgetPasswdCodeActivity.class);
        Accounts.type(code, R.id.id_phone_forget_phone_code, server.lastSmsCode("13800000007"));
        code.findViewById(R.id.id_forget_code_next).performClick();
        settle();
        ForgetPasswdPassActivity pass = follow(code, ForgetPasswdPassActivity.class);
        Accounts.type(pass, R.id.id_forget_passwd_text, "newpass1");
        pass.findViewById(R.id.id_forget_finish).performClick();
        settle();
        // After the reset, the password screen leads back to login. There the old password must
        // now fail with the server's message and the new one must succeed.
        PhoneLoginActivity again = follow(pass, PhoneLoginActivity.class);
        Accounts.typeLogin(again, "13800000007", PASSWORD);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        Accounts.typeLogin(again, "13800000007", "newpass1");
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void weChatLoginEndsAtNotInstalledAndAnAnsweredCodeIsSentToTheServer() {
        ActivityController<CommonRegLogActivity> screen = Robolectric.buildActivity(CommonRegLogActivity.class).setup();
        CommonRegLogActivity choose = screen.get();
        choose.findViewById(R.id.id_common_log_reg_weixin_login).performClick();
        // Before setInstalledForTest(true), the tap only shows the not-installed toast.
        assertEquals(choose.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());

        // with WeChat there, its refused answer reaches the app's entry screen and the waiting ends
        WXAPIFactory.setInstalledForTest(true);
        try {
            choose.findViewById(R.id.id_common_log_reg_weixin_login).performClick();
            // The loading layout appears as soon as the request is made, before any answer.
            assertEquals(View.VISIBLE, choose.findViewById(R.id.id_loading_layout).getVisibility());
            settle();
            // The intent the app's request started is used to build WXEntryActivity, which
            // receives the refused answer, shows its toast and finishes.
            WXEntryActivity refused = Robolectric.buildActivity(WXEntryActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            assertEquals(refused.getString(R.string.weixin_login_refuse_text), ShadowToast.getTextOfLatestToast());
            assertTrue(refused.isFinishing());
            // The chooser is paused and resumed, as on returning to it, and must then hide the
            // loading layout.
            screen.pause().resume();
            assertEquals(View.GONE, choose.findViewById(R.id.id_loading_layout).getVisibility());
        } finally {
            WXAPIFactory.setInstalledForTest(false);
        }

        // A fresh entry screen gets a response carrying a code. The server answers the weChatLogin
        // call with 1008, so the app shows the failure toast, finishes the entry screen and stays
        // logged out.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        entry.onResp(resp);
        settle();
        assertTrue(server.getLog().contains("POST /user/weChatLogin -> 1008"));
        assertEquals(entry.getString(R.string.weixin_login_login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void myCenterEntriesOpenTheirScreens() {
        MainActivity main = StartProgram.startMain();
        Accounts.openMyCenter(main);
        // Logged out, the user row holds only the log-in/register label, and tapping has-bought
        // leads to the login screen.
        assertEquals(main.getString(R.string.mycenter_user_logreg) + "\n", texts(main.findViewById(R.id.id_user_info_layout)));
        main.findViewById(R.id.id_personal_center_hasbuy_layout).performClick();
        follow(main, PhoneLoginActivity.class);

        // main is replaced by a fresh start with a logged-in account. rows[i] and screens[i] are
        // paired by index, so both arrays must keep the same order and length.
        main = Accounts.loggedInMain(server, "13800000008");
        int[] rows = {R.id.id_personal_center_hasbuy_layout, R.id.id_personal_center_error_layout,
                R.id.id_personal_center_collect_layout, R.id.id_personal_center_setting_layout};
        Class<?>[] screens = {HasBuyActivity.class, ErrorCollectionActivity.class, MyCollectionActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aStartedAppRemembersTheLogin() throws Exception {
        Accounts.loggedInMain(server, "13800000009");
        // The token is read from preferences, the stored copy that outlives the in-memory session.
        String token = PrefsHelper.getInstance().getString("token");
        // After forgetSingletons() and a second run of the application's onCreate(), the session
        // must be rebuilt from stored data and show the same phone and token.
        forgetSingletons();
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = StartProgram.startMain();
        Accounts.openMyCenter(main);
        assertEquals("13800000009\n", texts(main.findViewById(R.id.id_user_info_layout)));
        assertEquals(token, UserSession.getInstance().getToken());
    }
}
