package com.welvirex.bigoedu.course;

import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Type;

import server.EduServer;

/** Test helper: registers a phone through the account API and logs it in on the login screen. */
final class CourseLogin {

    static final String PASSWORD = "secret1";

    private CourseLogin() {
    }

    static void register(EduServer server, String phone) {
        Type type = new TypeToken<Result<Object>>() {}.getType();
        UserApi.getInstance().getRegPhoneCode(phone, type, IGNORE);
        AppTestBase.waitFor(() -> server.lastSmsCode(phone) != null);
        UserApi.getInstance().phoneRegister(phone, PASSWORD, server.lastSmsCode(phone), type, IGNORE);
        AppTestBase.settle();
    }

    /** Registers the phone and logs it in through PhoneLoginActivity, as a user would. */
    static void logIn(EduServer server, String phone) {
        register(server, phone);
        logInOn(Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(), phone);
    }

    static void logInOn(PhoneLoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText(PASSWORD);
        login.findViewById(R.id.id_phone_Login).performClick();
        AppTestBase.waitFor(() -> UserSession.getInstance().isLoggedIn());
    }

    private static final ResultCallback<Object> IGNORE = new ResultCallback<Object>() {
        @Override
        public void success(Result<Object> result) {
        }

        @Override
        public void error(int errCode, String errMsg) {
        }
    };
}
