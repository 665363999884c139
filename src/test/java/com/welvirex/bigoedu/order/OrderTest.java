/*
 * Checks buying end to end. Each test signs a phone in on a new MainActivity and reaches a buy
 * screen through a course or paper detail screen. It then drives the buy, coupon, scanner, result
 * and WeChat entry screens by clicks, capturing each next screen with follow. Results between
 * screens are handed back explicitly with returnResult. Payment outcomes come from test hooks on
 * PayTask and WXAPIFactory and from a system property that points WeChat's unified order at the
 * test server. The @After method resets all three, so no test's setting reaches the next.
 */
package com.welvirex.bigoedu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.qrcode.activity.CameraScanFragment;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.StartProgram;
import com.welvirex.bigoedu.activity.PayResultActivity;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedu.viewimpl.CouponActivity;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.HasBuyActivity;
import com.welvirex.bigoedu.viewimpl.HasBuyPaperFragment;
import com.welvirex.bigoedu.viewimpl.MainActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperTestActivity;
import com.welvirex.bigoedu.viewimpl.QRCodeActivity;
import com.welvirex.bigoedu.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.EduServer;

/**
 * Orders: bought items, buying a course or a paper (Alipay and WeChat Pay stand-ins answer
 * unpaid unless the test says otherwise), coupons typed or scanned, and WeChat's pay answer.
 * Course 1 costs 99.00, paper 1002 costs 10.00; coupon TAKE20OFFANYITEM takes 20.00 off.
 */
public class OrderTest extends AppTestBase {

    /**
     * Set by signIn, and used afterwards to reach the personal center, which Member.signIn has
     * already opened.
     */
    private MainActivity main;

    @After
    public void answerUnpaidAgain() {
        PayTask.setResultStatusForTest(null);
        WXAPIFactory.setInstalledForTest(false);
        System.clearProperty("bigoedu.wxpay_url");
    }

    @Test
    public void boughtCourseAndPaperAreListedOnTheirTabs() throws Exception {
        signIn("13800005001");
        // The login stored this token, and it lets orders be placed directly over HTTP.
        String token = PrefsHelper.getInstance().getString("token");
        Member.post(server, "Order/setOrder?", "sys_code=bigo&pay_type=1&goods_type=album&goods_id=1&token=" + token);
        // Each order is marked paid by its order number right after it is placed, so both items
        // count as bought.
        server.markOrderPaid(server.lastOrderSn());
        Member.post(server, "Order/setOrder?", "sys_code=bigo&pay_type=1&goods_type=exam&goods_id=1002&token=" + token);
        server.markOrderPaid(server.lastOrderSn());

        main.findViewById(R.id.id_personal_center_hasbuy_layout).performClick();
        HasBuyActivity bought = follow(main, HasBuyActivity.class);
        settle();
        String shown = texts(bought.getWindow().getDecorView());
        assertTrue(shown, shown.contains("初级会计实务精讲") && shown.contains("经济法基础历年真题"));

        // the bought paper opens without the buy bar and starts
        for (Fragment tab : bought.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HasBuyPaperFragment) {
                ListView papers = tab.getView().findViewById(R.id.id_has_buy_listview);
                papers.performItemClick(papers.getChildAt(0), 0, 0);
            }
        }
        PaperDetailActivity paper = follow(bought, PaperDetailActivity.class);
        settle();
        // The not-bought bar is gone because the paper is owned, and its test button starts the
        // paper.
        assertEquals(View.GONE, paper.findViewById(R.id.id_bottom_not_buy).getVisibility());
        paper.findViewById(R.id.id_bottom_test).performClick();
        settle();
        follow(paper, PaperTestActivity.class);
    }

    @Test
    public void unpaidCourseOrderEndsOnTheFailureScreen() throws Exception {
        CommonBuyActivity buy = buyCourse();
        assertEquals("￥99.00", text(buy, R.id.id_total_cost));
        String lastOrder = server.lastOrderSn();
        // Submitting with empty name and phone shows the input toast and places no order, since
        // the last order number is unchanged.
        buy.findViewById(R.id.id_submit_pay).performClick();
        settle();
        assertEquals(buy.getString(R.string.pay_name_text_input), ShadowToast.getTextOfLatestToast());
        assertEquals(lastOrder, server.lastOrderSn());
        // WeChat Pay without WeChat says so, and Alipay can still be chosen
        buy.findViewById(R.id.id_weixin_pay_layout).performClick();
        buy.findViewById(R.id.id_submit_pay).performClick();
        assertEquals(buy.getString(R.string.weixin_not_install), ShadowToast.getTextOfLatestToast());
        buy.findViewById(R.id.id_ali_pay_layout).performClick();
        // A space typed into the phone is dropped, and eleven digits that are no mobile number are refused
        EditText phone = buy.findViewById(R.id.id_ali_pay_phone);
        phone.setText("13");
        // The appended space is filtered out, leaving "13".
        phone.append(" ");
        assertEquals("13", phone.getText().toString());
        ((EditText) buy.findViewById(R.id.id_ali_pay_name)).setText("张三");
        // Eleven digits beginning with 2 are refused as a mobile number, and again no order is
        // placed.
        phone.setText("23800005000");
        buy.findViewById(R.id.id_submit_pay).performClick();
        settle();
        assertEquals(buy.getString(R.string.pya_phone_right_num), ShadowToast.getTextOfLatestToast());
        assertEquals(lastOrder, server.lastOrderSn());

        // With a valid buyer the order goes through, and the default pay answer ends on the
        // failure screen.
        PayResultActivity result = pay(buy);
        assertEquals(buy.getString(R.string.pay_failed), text(result, R.id.id_pay_result_text));
        result.findViewById(R.id.id_submit_button).performClick();
        // The result screen's button only finishes it.
        assertTrue(result.isFinishing());
    }

    @Test
    public void paidPaperOrderLeadsBackToThePaper() throws Exception {
        signIn("13800005003");
        // With this result status set, the order ends on the success screen below.
        PayTask.setResultStatusForTest("9000");
        PaperDetailActivity paper = Robolectric.buildActivity(PaperDetailActivity.class,
                new Intent().putExtra(PaperDetailActivity.paperIdKey, "1002")).setup().get();
        settle();
        paper.findViewById(R.id.id_bottom_not_buy_pay).performClick();
        CommonBuyActivity buy = follow(paper, CommonBuyActivity.class);
        settle();
        assertEquals("￥10.00", text(buy, R.id.id_total_cost));
        buy.findViewById(R.id.id_submit_pay).performClick();
        settle();
        PayResultActivity result = follow(buy, PayResultActivity.class);
        assertEquals(buy.getString(R.string.pay_success), text(result, R.id.id_pay_result_text));
        result.findViewById(R.id.id_submit_button).performClick();
        // Success on a paper order reopens that paper's detail with the same id.
        assertEquals("1002", follow(result, PaperDetailActivity.class).getIntent().getStringExtra(PaperDetailActivity.paperIdKey));
    }

    @Test
    public void weChatPayGoesThroughTheUnifiedOrderAndComesBackUnpaidThenPaid() throws Exception {
        WXAPIFactory.setInstalledForTest(true);
        // The property sends WeChat's unified order request to the test server.
        System.setProperty("bigoedu.wxpay_url", server.getBaseUrl() + "pay/unifiedorder");
        CommonBuyActivity buy = buyCourse();
        buy.findViewById(R.id.id_weixin_pay_layout).performClick();
        fillBuyer(buy);
        buy.findViewById(R.id.id_submit_pay).performClick();
        settle();
        // The server logs the unified order with the current order number and SUCCESS.
        assertTrue(server.getLog().contains("POST /pay/unifiedorder " + server.lastOrderSn() + " -> SUCCESS"));
        // The app's launch of WeChat is recorded on the application. Passed back unchanged, that
        // intent carries no paid response, and the entry screen reports failure.
        Intent answer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayResultActivity failed = follow(weChatAnswers(answer), PayResultActivity.class);
        assertEquals(buy.getString(R.string.pay_failed), text(failed, R.id.id_pay_result_text));

        PayResp paid = new PayResp();
        // errCode 0 written with toBundle makes the extras a paid response, and the entry screen
        // shows success.
        paid.errCode = 0;
        Bundle extras = new Bundle();
        paid.toBundle(extras);
        PayResultActivity success = follow(weChatAnswers(new Intent().putExtras(extras)), PayResultActivity.class);
        assertEquals(buy.getString(R.string.pay_success), text(success, R.id.id_pay_result_text));
        success.findViewById(R.id.id_submit_button).performClick();
        Intent back = Shadows.shadowOf(success).getNextStartedActivity();
        // The success button leads back to course 1's detail screen.
        assertEquals(CourseDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("course_id"));
    }

    @Test
    public void typedCouponLowersThePriceByTheServersSaving() throws Exception {
        CommonBuyActivity buy = buyCourse();
        CouponActivity coupon = openCoupon(buy);
        ((EditText) coupon.findViewById(R.id.id_coupon_edit_text)).setText("TAKE 20OFF ANYITEM");
        coupon.findViewById(R.id.id_pay_add_coupon).performClick();
        settle();
        returnResult(buy, coupon);
        // 99.00 minus the server's 20.00 saving gives 79.00, and the sale line shows -￥20.00.
        assertEquals("￥79.00", text(buy, R.id.id_total_cost));
        assertEquals("-￥20.00", text(buy, R.id.id_ali_pay_sail_text));
    }

    @Test
    public void emptyOrUnknownCouponShowsTheMessageAndStays() throws Exception {
        CouponActivity coupon = openCoupon(buyCourse());
        // An empty field gives pay_conpou_error, an unknown code gives conpou_error after the
        // server answers, and the coupon screen stays open.
        coupon.findViewById(R.id.id_pay_add_coupon).performClick();
        assertEquals(coupon.getString(R.string.pay_conpou_error), ShadowToast.getTextOfLatestToast());
        ((EditText) coupon.findViewById(R.id.id_coupon_edit_text)).setText("NOSUCHCOUPON0000");
        coupon.findViewById(R.id.id_pay_add_coupon).performClick();
        settle();
        assertEquals(coupon.getString(R.string.conpou_error), ShadowToast.getTextOfLatestToast());
        assertFalse(coupon.isFinishing());
    }

    @Test
    public void scannedCouponIsDecryptedAndApplied() throws Exception {
        CommonBuyActivity buy = buyCourse();
        CouponActivity coupon = openCoupon(buy);
        coupon.findViewById(R.id.id_coupon_qr_code).performClick();
        // The camera permission is granted before the scanner screen is followed.
        answerPermission(coupon, true);
        QRCodeActivity scanner = follow(coupon, QRCodeActivity.class);
        ((CameraScanFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.id_qrcode_framelayout))
                .onCodeScanned(EduServer.couponQrCode("TAKE20OFFANYITEM"));
        settle();
        // Results travel back in two hops, scanner to coupon and then coupon to buy, and that
        // order matters.
        returnResult(coupon, scanner);
        returnResult(buy, coupon);
        assertEquals("￥79.00", text(buy, R.id.id_total_cost));
    }

    private void signIn(String phone) throws Exception {
        main = StartProgram.startMain();
        Member.signIn(server, main, phone);
    }

    /** Signs in and opens course 1's buy screen from its detail screen. */
    private CommonBuyActivity buyCourse() throws Exception {
        // Every buy test signs in this same phone on a new MainActivity.
        signIn("13800005000");
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("course_id", "1")).setup().get();
        settle();
        course.findViewById(R.id.id_course_buy).performClick();
        CommonBuyActivity buy = follow(course, CommonBuyActivity.class);
        settle();
        return buy;
    }

    private static void fillBuyer(CommonBuyActivity buy) {
        ((EditText) buy.findViewById(R.id.id_ali_pay_name)).setText("张三");
        ((EditText) buy.findViewById(R.id.id_ali_pay_phone)).setText("13800005000");
    }

    private static PayResultActivity pay(CommonBuyActivity buy) {
        fillBuyer(buy);
        buy.findViewById(R.id.id_submit_pay).performClick();
        settle();
        return follow(buy, PayResultActivity.class);
    }

    private static CouponActivity openCoupon(CommonBuyActivity buy) {
        buy.findViewById(R.id.id_chip_layout).performClick();
        return follow(buy, CouponActivity.class);
    }

    /** Starts WeChat Pay's entry screen with the intent the WeChat app sends it. */
    private static WXPayEntryActivity weChatAnswers(Intent answer) {
        // setClass makes the intent explicitly target WXPayEntryActivity.
        answer.setClass(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
    }

    /** Hands the result the finished callee set back to the activity that started it. */
    private static void returnResult(Activity caller, Activity callee) {
        // A finished callee is required, since only then has it set the result handed back.
        assertTrue(callee.isFinishing());
        // receiveResult delivers the result code and intent to the caller's onActivityResult,
        // matched to the call by the callee's starting intent.
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(), Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        // Reads a TextView's shown text as a plain string.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
