package com.welvirex.bigoedu.errors;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.common.ExamSession;
import com.welvirex.bigoedu.entity.*;
import com.welvirex.bigoedu.util.ErrorCollectionHelper;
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

    static void clickRow(ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = StartProgram.startMain();
        System.out.println(post("user/getRegphoneCode?", "phone=13800002222&sys_code=bigo"));
        System.out.println(post("user/phoneRegist?", "phone=13800002222&sys_code=bigo&password=secret1&code=" + server.lastSmsCode("13800002222")));
        String info = post("Exam/getExamInfo?", "exam_id=1001&sys_code=bigo");
        JsonObject o = new Gson().fromJson(info, JsonObject.class);
        PaperBean paper = new Gson().fromJson(o.get("data"), PaperBean.class);
        QuestionBean q = paper.getTitle_list().get(0).getTitle().get(0);
        q.setUserChoice(0); q.setHasChoiced(true);
        ExamSession.getInstance().setPaperId("1001");
        ExamSession.getInstance().setPaperName(paper.getName());
        ErrorPaperBean eb = new ErrorPaperBean(); eb.setExam_id("1001"); eb.setExam_name(paper.getName()); eb.save();
        ErrorCollectionHelper.saveErrorQuestion(false, q);
        main.findViewById(R.id.id_main_bottom_menu_my_center_layout).performClick();
        settle();
        main.findViewById(R.id.id_personal_center_error_layout).performClick();
        ErrorCollectionActivity ec = follow(main, ErrorCollectionActivity.class);
        settle();
        System.out.println("EC logged out: " + texts(ec.getWindow().getDecorView()));
        clickRow((ListView) ec.findViewById(R.id.id_error_collection_listview), 0);
        ErrorPaperActivity ep = follow(ec, ErrorPaperActivity.class);
        settle();
        System.out.println("EP: " + texts(ep.getWindow().getDecorView()));
        clickRow((ListView) ep.findViewById(R.id.id_error_paper_listview), 0);
        ErrorDetailActivity ed = follow(ep, ErrorDetailActivity.class);
        settle();
        System.out.println("ED: " + texts(ed.getWindow().getDecorView()));

        main.findViewById(R.id.id_user_info_layout).performClick();
        PhoneLoginActivity login = follow(main, PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.id_phone_login_phone_number)).setText("13800002222");
        ((EditText) login.findViewById(R.id.id_phone_login_passwd)).setText("secret1");
        login.findViewById(R.id.id_phone_Login).performClick();
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.id_personal_center_error_layout).performClick();
        ec = follow(main, ErrorCollectionActivity.class);
        settle();
        System.out.println("EC logged in: " + texts(ec.getWindow().getDecorView()));
        clickRow((ListView) ec.findViewById(R.id.id_error_collection_listview), 0);
        ep = follow(ec, ErrorPaperActivity.class);
        settle();
        System.out.println("EP: " + texts(ep.getWindow().getDecorView()));
        clickRow((ListView) ep.findViewById(R.id.id_error_paper_listview), 0);
        ed = follow(ep, ErrorDetailActivity.class);
        settle();
        System.out.println("ED: " + texts(ed.getWindow().getDecorView()));
        System.out.println(server.getLog());
    }
}
