/*
 * Drives each endpoint group end to end. Every request goes through call, which hands a fresh
 * Answer to the Api method and spins the main looper until success or error arrives. ok and fails
 * then assert which of the two happened, and of and listOf build the Result types each request is
 * parsed into. Tests that need a session sign up a phone of their own, because the server lives
 * for the whole class. The last test points the client at bad addresses to reach its failure
 * paths.
 */
package com.welvirex.bigoedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.ExamApi;
import com.welvirex.bigoedu.api.MiscApi;
import com.welvirex.bigoedu.api.OrderApi;
import com.welvirex.bigoedu.api.UserApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.api.net.JsonUtil;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.entity.*;
import com.welvirex.bigoedu.util.AesDecryptor;
import com.zhy.http.okhttp.callback.BitmapCallback;

import org.junit.Test;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every endpoint group through the app's own Api classes and HttpRequest against the server
 * replacement, parsed into the beans (and read with the getters) the app's callers use; then the
 * client's error paths.
 */
public class ApiTest extends AppTestBase {

    /** One answer of an Api call. */
    static final class Answer<T> implements ResultCallback<T> {
        /**
         * Set by success; it stays null after an error, which is how fails tells the two outcomes
         * apart.
         */
        Result<T> result;
        /**
         * Boxed, so that null means no error has arrived yet; call waits on this field.
         */
        Integer code;
        String msg;

        @Override
        public void success(Result<T> result) {
            this.result = result;
        }

        @Override
        public void error(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
        }
    }

    interface Send<T> {
        /**
         * Receives the Answer to pass as the callback of one Api call; written as a lambda such as
         * a -> api.login(..., a).
         */
        void to(Answer<T> answer);
    }

    static <T> Answer<T> call(Send<T> send) {
        final Answer<T> answer = new Answer<T>();
        send.to(answer);
        // Returns as soon as either field is set; waitFor fails the test with an AssertionError if
        // neither arrives in about five seconds.
        waitFor(() -> answer.result != null || answer.code != null);
        return answer;
    }

    static <T> T ok(Send<T> send) {
        Answer<T> answer = call(send);
        // The message carries the error code and text, so a failing test shows what the server
        // answered.
        assertNull(answer.code + " " + answer.msg, answer.code);
        // Only the data of the Result is returned; its other fields are not checked.
        return answer.result.data;
    }

    static int fails(Send<?> send) {
        Answer<?> answer = call(send);
        assertNull(answer.result);
        // Never null here: call only returns once result or code is set, and result was just
        // asserted null.
        return answer.code;
    }

    static Type of(Class<?> bean) {
        // Builds Result<bean> at runtime, the type the Api calls take to describe the answer's
        // shape; for example, of(RegistBean.class) gives Result<RegistBean>.
        return TypeToken.getParameterized(Result.class, bean).getType();
    }

    static Type listOf(Class<?> bean) {
        // Nests the list inside Result; for example, listOf(BannerDetailBean.class) gives
        // Result<List<BannerDetailBean>>.
        return TypeToken.getParameterized(Result.class, TypeToken.getParameterized(List.class, bean).getType()).getType();
    }

    /** Registers with the logged SMS code, logs in and keeps the token as LoginController saves it. */
    static void signIn(String phone) {
        ok(a -> UserApi.getInstance().getRegPhoneCode(phone, of(Object.class), a));
        // The SMS code is read from the server's log rather than from a phone, so it can only be
        // read after the code request has been answered.
        String code = server.lastSmsCode(phone);
        ok(a -> UserApi.getInstance().phoneRegister(phone, "secret1", code, of(RegistBean.class), a));
        RegistBean bean = ok(a -> UserApi.getInstance().login(phone, "secret1", of(RegistBean.class), a));
        // commit writes synchronously, before the next call is issued.
        PrefsHelper.getInstance().putString("token", bean.getUser_token()).commit();
    }

    @Test
    public void accounts() {
        UserApi api = UserApi.getInstance();
        // Each test registers its own phone, because the server, and with it every registered
        // account, lasts for the whole test class.
        String phone = "13800000001";
        ok(a -> api.getRegPhoneCode(phone, of(Object.class), a));
        String code = server.lastSmsCode(phone);
        // Sends a code known to differ from the logged one: if the server logged "111111",
        // "222222" is sent, otherwise "111111", and the server refuses it with 1004.
        assertEquals(1004, fails(a -> api.checkRegPhoneCode(phone, code.equals("111111") ? "222222" : "111111", of(Object.class), a)));
        ok(a -> api.checkRegPhoneCode(phone, code, of(Object.class), a));
        RegistBean reg = ok(a -> api.phoneRegister(phone, "secret1", code, of(RegistBean.class), a));
        assertEquals("1", reg.getStatus());
        assertEquals(phone, reg.getPhone());
        assertFalse(reg.getUser_token().isEmpty());
        // A wrong password is refused with 1006 before the right one is tried.
        assertEquals(1006, fails(a -> api.login(phone, "wrong12", of(RegistBean.class), a)));
        RegistBean in = ok(a -> api.login(phone, "secret1", of(RegistBean.class), a));
        assertNotNull(in.getUser_secret());
        // Stored under "token", as signIn does, before the calls that need a session.
        PrefsHelper.getInstance().putString("token", in.getUser_token()).commit();
        ok(a -> api.punchSign(of(Object.class), a));
        UserRecordBean record = ok(a -> api.getUserInfo(of(UserRecordBean.class), a));
        // After one punchSign, the record reports start_times "1".
        assertEquals("1", record.getStart_times());
        assertNotNull(record.getLast_learn_time());

        // a new password ends the old sessions and replaces the old password
        ok(a -> api.getResetPwdCode(phone, of(Object.class), a));
        String reset = server.lastSmsCode(phone);
        ok(a -> api.checkResetPwdCode(phone, reset, of(Object.class), a));
        ok(a -> api.resetPassword(phone, reset, "secret2", of(Object.class), a));
        // The token issued before the reset is now refused with 401.
        assertEquals(401, fails(a -> api.getUserInfo(of(UserRecordBean.class), a)));
        assertEquals(1006, fails(a -> api.login(phone, "secret1", of(RegistBean.class), a)));
        RegistBean again = ok(a -> api.login(phone, "secret2", of(RegistBean.class), a));
        PrefsHelper.getInstance().putString("token", again.getUser_token()).commit();
        ok(a -> api.logout(of(Object.class), a));
        // After logout, the same token is refused with 401.
        assertEquals(401, fails(a -> api.getUserInfo(of(UserRecordBean.class), a)));
        // A made-up WeChat code is refused with 1008.
        assertEquals(1008, fails(a -> api.weChatLogin("code", of(WeixinBean.class), a)));
    }

    @Test
    public void coursesHome() {
        AlbumApi api = AlbumApi.getInstance();
        List<BannerDetailBean> top = ok(a -> api.getTopAd(listOf(BannerDetailBean.class), a));
        List<BannerDetailBean> bottom = ok(a -> api.getBottomAd(listOf(BannerDetailBean.class), a));
        assertFalse(bottom.isEmpty());
        assertFalse(top.isEmpty());
        for (BannerDetailBean banner : top) {
            // Banner addresses point at the test server, so the image request below reaches it
            // too.
            assertTrue(banner.getBanner().startsWith(server.getBaseUrl()));
            assertNotNull(banner.getBanner_title());
            // banner_value_type is exactly one character: 1, 2 or 3.
            assertTrue(banner.getBanner_value_type().matches("[123]"));
            assertNotNull(banner.getBanner_value());
        }
        // the pictures the addresses name are served
        final Bitmap[] picture = new Bitmap[1];
        MiscApi.getInstance().loadImage(top.get(0).getBanner(), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                picture[0] = response;
            }
        });
        waitFor(() -> picture[0] != null);
        List<CourseClassfy> cates = ok(a -> api.getIndexCateList(listOf(CourseClassfy.class), a));
        // The server offers exactly three index categories.
        assertEquals(3, cates.size());
        assertNotNull(cates.get(0).getTitle());
        assertNotNull(cates.get(0).getMo_icon_url());
        List<ClassfyCourseBean> groups = ok(a -> api.getIndexAlbumList(listOf(ClassfyCourseBean.class), a));
        assertNotNull(groups.get(0).getTitle());
        // Reads the first album of the first group; an empty group would throw
        // IndexOutOfBoundsException here.
        CourseItemBean item = groups.get(0).getList().get(0);
        assertNotNull(item.getName());
        assertNotNull(item.getMobile_min_cover());
        assertNotNull(item.getPromote_price());
        assertNotNull(item.getOnline());
        List<CourseClassfySecondBean> all = ok(a -> api.getCateList(listOf(CourseClassfySecondBean.class), a));
        assertNotNull(all.get(0).getChild().get(0).getTitle());
    }

    @Test
    public void courseListsAndDetail() throws Exception {
        AlbumApi api = AlbumApi.getInstance();
        // Only the first argument differs between the two requests; each answer holds 2 of
        // total_rows "4", and their first ids differ, so that argument selects the page.
        CourseListBean page1 = ok(a -> api.listAlbumsByCate("1", "2", "1", "", "", "", "", of(CourseListBean.class), a));
        CourseListBean page2 = ok(a -> api.listAlbumsByCate("2", "2", "1", "", "", "", "", of(CourseListBean.class), a));
        assertEquals("4", page1.getTotal_rows());
        assertEquals(2, page1.getList().size());
        assertEquals(2, page2.getList().size());
        assertFalse(page1.getList().get(0).getId().equals(page2.getList().get(0).getId()));
        CourseListBean found = ok(a -> api.searchAlbums("1", "10", "Java", of(CourseListBean.class), a));
        // Album 7 must be among the albums found for "Java".
        assertTrue(found.getList().stream().anyMatch(item -> "7".equals(item.getId())));

        CourseDetailBean detail = ok(a -> api.getAlbumDetail("7", of(CourseDetailBean.class), a));
        // Album 7 sells at 199.00, the same price the order test later pays for it.
        assertEquals("199.00", detail.getPromote_price());
        assertEquals("0", detail.getIs_buy());
        assertNotNull(detail.getUser_system_name());
        assertNotNull(detail.getDefault_video_id());
        // CatalogCallback re-reads the catalog as chapters ("1") or as a flat list ("0")
        Gson gson = new Gson();
        CourseCatlogBean chapters = ok(a -> api.getAlbumCatalog("7", of(CourseCatlogBean.class), a));
        assertEquals("1", chapters.getIs_chapter());
        // Serializing the parsed answer back to JSON and parsing it as CourseWidthCatlogBean reads
        // the same catalog in its chapter shape.
        CatlogChapterBean chapter = gson.fromJson(gson.toJson(chapters), CourseWidthCatlogBean.class).getList().get(0);
        assertNotNull(chapter.getCh_name());
        assertNotNull(chapter.getAlbum_list().get(0).getVideo_title());
        // Album 2 has no chapters, so its catalog is read in the flat shape.
        CourseCatlogBean flat = ok(a -> api.getAlbumCatalog("2", of(CourseCatlogBean.class), a));
        assertEquals("0", flat.getIs_chapter());
        assertNotNull(gson.fromJson(gson.toJson(flat), CourseNoCatlogBean.class).getList().get(0).getChapter_number());
        // The first linked paper is 1001, the paper that papersAndErrorLibrary examines.
        List<HasBuyPaperBean> papers = ok(a -> api.getExamLink("1", listOf(HasBuyPaperBean.class), a));
        assertEquals("1001", papers.get(0).getId());
        assertNotNull(papers.get(0).getName());
    }

    @Test
    public void studyAndCollections() throws Exception {
        // Collections and the study list belong to the signed-in phone, so a fresh phone makes
        // album 2 the first and only entry.
        signIn("13800000002");
        AlbumApi api = AlbumApi.getInstance();
        ok(a -> api.collectAlbum("2", of(Object.class), a));
        List<CollectionBean> collected = ok(a -> api.getMyAlbumCollect("1", "10", listOf(CollectionBean.class), a));
        assertEquals("2", collected.get(0).getId());
        assertEquals("3", collected.get(0).getVideo_count());
        CourseDetailBean detail = ok(a -> api.getAlbumDetail("2", of(CourseDetailBean.class), a));
        // The detail now shows is_collect "1" for this user.
        assertEquals("1", detail.getIs_collect());
        ok(a -> api.unCollectAlbum("2", of(Object.class), a));
        // The cast fixes T for ok; without a target type, a lambda whose result is chained into
        // isEmpty() would leave T inferred as Object.
        assertTrue(ok((Send<List<CollectionBean>>) a -> api.getMyAlbumCollect("1", "10", listOf(CollectionBean.class), a)).isEmpty());

        // watching a free album's video puts it on the study list; the address decrypts as the app decrypts it
        VideoUrlBean video = ok(a -> api.getVideoAddress("2", detail.getDefault_video_id(), of(VideoUrlBean.class), a));
        assertNotNull(video.getVideo_title());
        // The address only reads as an http address after AesDecryptor has decrypted it.
        assertTrue(new AesDecryptor().decrypt(video.getVideo_address()).startsWith("http"));
        List<MyCourseBean> studying = ok(a -> api.getMyStudyAlbums("1", "10", listOf(MyCourseBean.class), a));
        assertEquals("2", studying.get(0).getId());
        assertNotNull(studying.get(0).getStudy_video_num());
        // Removing album 2 from the study list empties it again.
        ok(a -> api.unStudyAlbum("2", of(Object.class), a));
        assertTrue(ok((Send<List<MyCourseBean>>) a -> api.getMyStudyAlbums("1", "10", listOf(MyCourseBean.class), a)).isEmpty());
    }

    @Test
    public void papersAndErrorLibrary() {
        ExamApi api = ExamApi.getInstance();
        // Asked with "7", the server returns seven top categories.
        List<TopClassfyBean> tops = ok(a -> api.getExamTopCatList("7", listOf(TopClassfyBean.class), a));
        assertEquals(7, tops.size());
        assertNotNull(tops.get(0).getCover());
        PaperClassfyTop category = ok(a -> api.getCategories("100", of(PaperClassfyTop.class), a));
        assertNotNull(category.getTitle());
        assertNotNull(category.getChildren().get(0).getTitle());
        // With the third argument "2", page "1" holds 2 papers of category 100 and page "2" holds
        // the remaining 1.
        List<PaperClassfyDetailBean> exams = ok(a -> api.getExamList("100", "1", "2", listOf(PaperClassfyDetailBean.class), a));
        List<PaperClassfyDetailBean> more = ok(a -> api.getExamList("100", "2", "2", listOf(PaperClassfyDetailBean.class), a));
        assertEquals(2, exams.size());
        assertEquals(1, more.size());
        assertNotNull(exams.get(0).getDiscount_price());
        List<HotPaperBean> hot = ok(a -> api.getHotExamList(listOf(HotPaperBean.class), a));
        assertEquals("1001", hot.get(0).getExam_id());
        assertNotNull(hot.get(0).getExam_name());
        assertNotNull(hot.get(0).getCate_name());
        List<PaperHomePageBean> home = ok(a -> api.getHomeExam(listOf(PaperHomePageBean.class), a));
        assertNotNull(home.get(0).getCate_name());
        assertNotNull(home.get(0).getExamList().get(0).getName());
        PaperDetailBean description = ok(a -> api.getExamDescription("1001", of(PaperDetailBean.class), a));
        assertEquals("1001", description.getExam_id());
        assertEquals("5", description.getTitle_count());
        assertEquals("1", description.getIs_buy());
        assertNotNull(description.getSystem_name());

        // the exam's questions arrive with options and answers
        PaperBean paper = ok(a -> api.getExamInfo("1001", of(PaperBean.class), a));
        // The paper's questions come in four groups: group 0 gives the question used below, and
        // group 3 holds one with sub-questions.
        assertEquals(4, paper.getTitle_list().size());
        QuestionBean question = paper.getTitle_list().get(0).getTitle().get(0);
        assertFalse(question.getOptions().isEmpty());
        assertFalse(question.getRight_answers().isEmpty());
        assertNotNull(((OptionBean) question.getOptions().get(0)).getDescription());
        assertFalse(paper.getTitle_list().get(3).getTitle().get(0).getSub_title().isEmpty());

        // Signs in only now, because the error library belongs to a user; a fresh phone makes
        // exam_count "1" exactly the single question added below.
        signIn("13800000003");
        HandleErrorBean wrong = new HandleErrorBean();
        wrong.setTitle_id(question.getId());
        // Records the question's first option as the answer given.
        wrong.setAnswer_options(Collections.singletonList(((OptionBean) question.getOptions().get(0)).getId()));
        // The error list is sent as a JSON array of one HandleErrorBean, made with the app's
        // JsonUtil.
        ok(a -> api.addErrorLibrary("1001", paper.getName(), JsonUtil.toJson(Collections.singletonList(wrong)), of(Object.class), a));
        List<ErrorPaperBean> errorPapers = ok(a -> api.getErrorExamList(listOf(ErrorPaperBean.class), a));
        assertEquals("1001", errorPapers.get(0).getExam_id());
        assertEquals(paper.getName(), errorPapers.get(0).getExam_name());
        assertEquals("1", errorPapers.get(0).getExam_count());
        List<ErrorPaperAlbumBean> titles = ok(a -> api.getErrorTitles("1001", listOf(ErrorPaperAlbumBean.class), a));
        assertEquals(question.getId(), titles.get(0).getTitle_id());
        assertEquals(question.getTitle(), titles.get(0).getInfo().getTitle());
        assertNotNull(titles.get(0).getErrorPaperInfoStr());
    }

    @Test
    public void ordersAndCoupons() {
        signIn("13800000004");
        OrderApi api = OrderApi.getInstance();
        // Coupon SAVE20 on album 7: 199.00 less the coupon's 20.00 gives the order price 179.00.
        CouponPriceBean price = ok(a -> api.checkCoupon("SAVE20", "7", "album", of(CouponPriceBean.class), a));
        assertEquals("20.00", price.getCoupon_price());
        assertEquals("179.00", price.getOrder_price());
        // An unknown coupon code is refused with 2001.
        assertEquals(2001, fails(a -> api.checkCoupon("NOPE", "7", "album", of(CouponPriceBean.class), a)));

        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_type", "album");
        params.put("goods_id", "7");
        params.put("pay_type", "1");
        // With an empty coupon, the order keeps the full price of 199.00.
        params.put("coupon", "");
        params.put("user", "Li");
        params.put("mobile", "13800000004");
        OrderBean order = ok(a -> api.setOrder(params, of(OrderBean.class), a));
        assertEquals("1", order.getIs_jump_pay());
        assertEquals("199.00", order.getPrice());
        assertNotNull(order.getOrder_info());
        // Before payment the bought list is empty; only markOrderPaid on the server moves album 7
        // into it.
        assertTrue(ok((Send<List<HasBuyBean>>) a -> AlbumApi.getInstance().getMyAlbumBuy("1", "10", listOf(HasBuyBean.class), a)).isEmpty());
        assertTrue(server.markOrderPaid(order.getOrder_sn()));
        List<HasBuyBean> bought = ok(a -> AlbumApi.getInstance().getMyAlbumBuy("1", "10", listOf(HasBuyBean.class), a));
        assertEquals("7", bought.get(0).getId());
        assertNotNull(bought.get(0).getName());

        Map<String, String> exam = new HashMap<String, String>();
        exam.put("goods_type", "exam");
        exam.put("goods_id", "1002");
        exam.put("pay_type", "2");
        // Placed with only goods type, id and pay type; the server accepts the order without
        // coupon, user or mobile.
        OrderBean examOrder = ok(a -> api.setOrder(exam, of(OrderBean.class), a));
        // The returned flag is not checked here; the bought-exam list below shows whether the
        // payment took effect.
        server.markOrderPaid(examOrder.getOrder_sn());
        List<HasBuyPaperBean> papers = ok(a -> ExamApi.getInstance().getMyExamBuy("1", "10", listOf(HasBuyPaperBean.class), a));
        assertEquals("1002", papers.get(0).getId());
        assertNotNull(papers.get(0).getName());
    }

    @Test
    public void schoolsVersionAndFeedback() {
        MiscApi api = MiscApi.getInstance();
        // Searching "hdsf" finds the school whose code and sys_code are both "hdsf".
        List<EnterPriseInfo> schools = ok(a -> api.searchSystem("hdsf", listOf(EnterPriseInfo.class), a));
        EnterPriseInfo school = schools.get(0);
        assertEquals("hdsf", school.getCode());
        assertEquals("hdsf", school.getSys_code());
        assertNotNull(school.getName());
        assertNotNull(school.getLogo());
        assertNotNull(school.getDomain());
        EnterPriseInfo scanned = ok(a -> api.scanCode("bjzy", of(EnterPriseInfo.class), a));
        assertEquals("1", scanned.getIs_system());
        // An unknown scan code is answered with 404.
        assertEquals(404, fails(a -> api.scanCode("nothing", of(EnterPriseInfo.class), a)));
        VersionBean version = ok(a -> api.getVersion(of(VersionBean.class), a));
        assertEquals("1", version.getVersion());
        // The download address points at the test server.
        assertTrue(version.getDownload_url().startsWith(server.getBaseUrl()));
        ok(a -> api.fetchRoot("detail", "info", of(Object.class), a));
        // That one fetchRoot call left exactly one feedback entry on the server.
        assertEquals(1, server.getFeedback().size());
    }

    @Test
    public void clientErrorPaths() throws Exception {
        // a server error code reaches error() with the server's code and message
        Answer<RegistBean> refused = call(a -> UserApi.getInstance().login("13800000099", "secret1", of(RegistBean.class), a));
        assertEquals(Integer.valueOf(1003), refused.code);
        assertEquals("该手机号未注册", refused.msg);
        // an answer that is not the protocol's JSON is a parse failure
        assertEquals(Result.ERROR_CODE, fails(a -> HttpRequest.request(new HashMap<String, String>(), "static/page/about.html?", of(Object.class), a)));
        // nothing listening: a network failure
        int closed;
        // Port 0 asks for any free port; the socket is closed when the try ends, so that port has
        // no listener during the request below.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Points the client at the closed port; the finally block restores the server's address so
        // that later tests in the class reach the server again.
        System.setProperty(HttpRequest.BASE_URL_PROPERTY, "http://127.0.0.1:" + closed + "/");
        try {
            Answer<Object> down = call(a -> ExamApi.getInstance().getHomeExam(of(Object.class), a));
            assertEquals(Integer.valueOf(Result.ERROR_NETWORK), down.code);
            assertEquals(Result.ERROR_NETWORK_MSG, down.msg);
        } finally {
            System.setProperty(HttpRequest.BASE_URL_PROPERTY, server.getBaseUrl());
        }
    }
}
