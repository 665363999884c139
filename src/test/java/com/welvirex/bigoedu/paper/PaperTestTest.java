package com.welvirex.bigoedu.paper;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.entity.Result;
import com.welvirex.bigoedu.viewimpl.*;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w400dp-h2000dp")
public class PaperTestTest extends AppTestBase {

    static final ResultCallback<Object> IGNORE = new ResultCallback<Object>() {
        public void success(Result<Object> r) {}
        public void error(int c, String m) {}
    };

    @Test
    public void practice() {
        MainActivity main = StartProgram.startMain();
        main.findViewById(R.id.id_main_bottom_menu_exercise_layout).performClick();
        settle();
        ((ViewGroup) main.findViewById(R.id.id_hot_paper_layout)).getChildAt(0).performClick();
        PaperDetailActivity d = follow(main, PaperDetailActivity.class);
        settle();
        d.findViewById(R.id.id_bottom_test).performClick();
        PhoneLoginActivity login = follow(d, PhoneLoginActivity.class);
        String phone = "13900000001";
        java.lang.reflect.Type type = new TypeToken<Result<Object>>() {}.getType();
        UserApi.getInstance().getRegPhoneCode(phone, type, IGNORE);
        waitFor(() -> server.lastSmsCode(phone) != null);
        UserApi.getInstance().phoneRegister(phone, "secret1", server.lastSmsCode(phone), type, IGNORE);
        settle();
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText("secret1");
        login.findViewById(R.id.id_phone_Login).performClick();
        waitFor(() -> UserSession.getInstance().isLoggedIn());
        d.findViewById(R.id.id_bottom_test).performClick();
        settle();
        PaperTestActivity t = follow(d, PaperTestActivity.class);
        settle();
        System.out.println("DUMP T\n" + texts(t.getWindow().getDecorView()));
        option(t, 1, 1);
        settle();
        option(t, 2, 1);
        settle();
        System.out.println("DUMP A\n" + texts(t.getWindow().getDecorView()));
        t.findViewById(R.id.id_paper_bottom_menu_mxt_text).performClick();
        t.findViewById(R.id.id_paper_bottom_menu_mxt_text).performClick();
        settle();
        option(t, 3, 0);
        option(t, 3, 1);
        page(t, 3).findViewById(R.id.id_show_answer_layout).performClick();
        settle();
        t.findViewById(R.id.id_paper_bottom_menu_mxt_text).performClick();
        option(t, 4, 1);
        t.findViewById(R.id.id_paper_bottom_menu_mxt_text).performClick();
        settle();
        ViewGroup list = page(t, 5).findViewById(R.id.id_list_view);
        System.out.println("LIST " + list.getChildCount());
        ViewGroup sub1 = (ViewGroup) list.getChildAt(1);
        ((ViewGroup) sub1.findViewById(R.id.id_paper_test_answer_choice_layout)).getChildAt(0).performClick();
        settle();
        ViewGroup sub2 = (ViewGroup) list.getChildAt(2);
        ((ViewGroup) sub2.findViewById(R.id.id_paper_test_answer_choice_layout)).getChildAt(0).performClick();
        sub2.findViewById(R.id.id_show_answer).performClick();
        settle();
        System.out.println("DUMP B\n" + texts(t.getWindow().getDecorView()));
        System.out.println("LOG " + server.getLog());
        t.findViewById(R.id.id_paper_bottom_menu_submit).performClick();
        settle();
        AnswerReportActivity r = follow(t, AnswerReportActivity.class);
        settle();
        System.out.println("DUMP R\n" + texts(r.getWindow().getDecorView()));
        System.out.println("SCORE " + com.welvirex.bigoedu.common.ErrorDbManager.getInstance().findExamByPaperId("1001").getScore());
        r.findViewById(R.id.id_answer_record_error_describe).performClick();
        Activity ea = follow(r, ErrorAnalysisActivity.class);
        settle();
        System.out.println("DUMP EA\n" + texts(ea.getWindow().getDecorView()));
        r.findViewById(R.id.id_answer_record_all_describe).performClick();
        Activity aa = follow(r, AllAnalysisActivity.class);
        settle();
        System.out.println("DUMP AA\n" + texts(aa.getWindow().getDecorView()));
        r.findViewById(R.id.id_common_title_text_right).performClick();
        Activity redo = follow(r, PaperTestActivity.class);
        settle();
        System.out.println("DUMP REDO\n" + texts(redo.getWindow().getDecorView()));
        Activity h = org.robolectric.Robolectric.buildActivity(AllPaperRecordActivity.class).setup().get();
        settle();
        System.out.println("DUMP H\n" + texts(h.getWindow().getDecorView()));
    }

    static android.view.View page(PaperTestActivity t, int n) {
        for (android.support.v4.app.Fragment f : t.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("current") == n && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + n);
    }

    static void option(PaperTestActivity t, int n, int option) {
        ((ViewGroup) page(t, n).findViewById(R.id.id_paper_test_answer_choice_layout)).getChildAt(option).performClick();
    }
}
