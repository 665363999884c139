/*
 * Checkout screen for a course or an order. It shows the item, collects name and phone, lets the
 * user pick a payment method and an optional coupon, and hands each action to a PayPresenter. For
 * WeChat Pay, placeOrder signs a unified-order request, and UnifiedOrderTask posts it on a worker
 * thread and keeps the parsed reply in unifiedResult; when both result codes are SUCCESS,
 * sendWechatPay signs a PayReq with the returned prepay_id and sends it. startWechatPay instead
 * stores a request string and runs PayRunnable on its own thread. Outcomes open PayResultActivity
 * with a pay code, the id and the order type.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.activity.PayResultActivity;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.UserInfoContract;
import com.welvirex.bigoedx.entity.CourseBean;
import com.welvirex.bigoedx.entity.CourseSummary;
import com.welvirex.bigoedx.entity.OrderInfo;
import com.welvirex.bigoedx.presenter.PayPresenter;
import com.welvirex.bigoedx.ui.CardNumberWatcher;
import com.welvirex.bigoedx.ui.WindowResizer;
import com.welvirex.bigoedx.util.ApiUtil;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 购买界面
 */

public class CommonBuyActivity extends BaseActivity implements UserInfoContract.View2 {

    public static CommonBuyActivity instance = null;

    private TextView submitButton;
    private RelativeLayout aliPayLayout;
    private RelativeLayout weixinPayLayout;
    private ImageView aliPayChoiceIcon;
    private ImageView weixinPayChoiceIcon;
    private LinearLayout aliPayUserLayout;

    private EditText nameEdit;
    private EditText phoneEdit;

    private LinearLayout payCourseLayout;
    private ImageView phoneClearImage;
    private ImageView nameClearImage;

    private RelativeLayout aliPayPriceLayout;

    private RelativeLayout chipLayout;

    private TextView aliPaySailText;
    private TextView totalPriceText;
    private View priceAllSplitLine;

    /**
     * Taken from the order_id extra in onCreate; it serves as the goods id for both the presenter
     * and CouponActivity.
     */
    String orderId;
    /**
     * Empty until a coupon comes back in onActivityResult; a later result without a coupon keeps
     * the previous value.
     */
    private String couponCode = "";

    private ScrollView scrollView;

    String orderType;

    /**
     * Written by startWechatPay immediately before requestTask is started, so its value is in
     * place before that thread begins.
     */
    String requestBody = "";
    Runnable requestTask = new PayRunnable(this);
    /**
     * Receives message 2 from UnifiedOrderTask once a reply has been read and parsed without an
     * exception.
     */
    Handler handler = new PayResultHandler(CommonBuyActivity.this);

    UserInfoContract.Presenter presenter;

    private ImageView backImage;
    private TextView titleText;
    private View splitLine;

    private TextView payTitleText;
    private TextView payDetailText;
    private TextView teacherText;
    private TextView timeText;
    private TextView totalCostText;

    private void initViews() {

        backImage = (ImageView) findViewById(R.id.common_title_back);
        backImage.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.alipay_title));

        contentView = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);

        totalCostText = (TextView) findViewById(R.id.id_total_cost);

        payTitleText = (TextView) findViewById(R.id.id_pay_title);
        payDetailText = (TextView) findViewById(R.id.id_pay_detail);
        teacherText = (TextView) findViewById(R.id.id_pay_teacher);
        timeText = (TextView) findViewById(R.id.id_pay_time);

        splitLine = findViewById(R.id.id_split_line_4);

        aliPayLayout = (RelativeLayout) findViewById(R.id.id_ali_pay_layout);
        weixinPayLayout = (RelativeLayout) findViewById(R.id.id_weixin_pay_layout);
        aliPayLayout.setOnClickListener(this);
        weixinPayLayout.setOnClickListener(this);

        aliPayChoiceIcon = (ImageView) findViewById(R.id.id_ali_pay_choice_icon);
        weixinPayChoiceIcon = (ImageView) findViewById(R.id.id_weixin_pay_choice_icon);

        submitButton = (TextView)findViewById(R.id.id_submit_pay);
        submitButton.setOnClickListener(this);

        aliPayUserLayout = (LinearLayout) findViewById(R.id.id_ali_pay_user_layout);

        payCourseLayout = (LinearLayout) findViewById(R.id.id_pay_course_layout);

        phoneClearImage = (ImageView) findViewById(R.id.id_phone_clear_image);
        nameClearImage = (ImageView) findViewById(R.id.id_name_clear_image);

        nameEdit = (EditText) findViewById(R.id.id_ali_pay_name);

        phoneEdit = (EditText) findViewById(R.id.id_ali_pay_phone);
        phoneEdit.addTextChangedListener(new CardNumberWatcher(phoneEdit, phoneClearImage, true));
        nameEdit.addTextChangedListener(new CardNumberWatcher(nameEdit, nameClearImage, false));

        phoneClearImage.setOnClickListener(this);
        nameClearImage.setOnClickListener(this);

        aliPayPriceLayout = (RelativeLayout) findViewById(R.id.id_ali_pay_price);

        chipLayout = (RelativeLayout) findViewById(R.id.id_chip_layout);
        chipLayout.setOnClickListener(this);

        aliPaySailText = (TextView) findViewById(R.id.id_ali_pay_sail_text);

        totalPriceText = (TextView) findViewById(R.id.id_ali_pay_price_all);

        priceAllSplitLine = findViewById(R.id.id_ali_pay_price_all_split_line);

        scrollView = (ScrollView) findViewById(R.id.id_ali_pay_scroll_view);
    }

    /**
     * Runs on UnifiedOrderTask's worker thread and needs unifiedResult already filled, since
     * prepay_id is read from it. The signed map is built from the same values copied into req, so
     * the signature covers exactly the fields that are sent.
     */
    private void sendWechatPay() {

        String nonceStr = CommonUtils.randomString(32);

        // Seconds since the epoch, truncated to int: 1234567890123 ms gives 1234567890.
        int timeStamp = (int) (System.currentTimeMillis() / 1000);

        Map map = new HashMap<String, String>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
        map.put("prepayid", unifiedResult.get("prepay_id"));
        map.put("package", "Sign=WXPay");
        map.put("noncestr", nonceStr);
        map.put("timestamp", timeStamp + "");

        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = unifiedResult.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp + "";
        // Computed before req.sign is set, so the signature is not part of its own input.
        req.sign = ApiUtil.sign(map);

        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * Called by the presenter with the order details. It builds the unified-order fields, signs
     * them, turns them into XML and posts that from a new thread, which keeps the network call off
     * the UI thread.
     */
    @Override
    public void placeOrder(OrderInfo orderInfo) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("mch_id", "YOUR_WECHAT_PARTNER_ID");
        map.put("nonce_str", CommonUtils.randomString(32));
        map.put("body", orderInfo.getBody());
        map.put("out_trade_no", orderInfo.getOutTradeNo());
        map.put("total_fee", orderInfo.getTotalFee());
        map.put("spbill_create_ip", orderInfo.getSpbillCreateIp());
        map.put("notify_url", "http://notify.example/Order/wechatApayNotify");
        map.put("trade_type", "APP");
        // The signature is computed over the map before the sign key is added and then stored in
        // it, so toXml emits every field plus its signature.
        map.put("sign", ApiUtil.sign(map));
        String xml = ApiUtil.toXml(map);

        UnifiedOrderTask task = new UnifiedOrderTask();
        task.setRequestXml(xml);
        new Thread(task).start();

    }

    /**
     * Used for an order summary rather than a course. It fills only title, detail and total, and
     * hides the price row and chipLayout, the entry that opens CouponActivity, so no coupon can be
     * chosen in this case.
     */
    @Override
    public void showOrderSummary(CourseSummary summary) {

        payTitleText.setText(summary.getTitle());

        payDetailText.setText(summary.getDetail());

        totalCostText.setText("\uffe5"+summary.getPrice());

        aliPayPriceLayout.setVisibility(View.GONE);

        chipLayout.setVisibility(View.GONE);

    }

    /**
     * Used for a course: it reveals the buyer and course rows and writes the same price to both
     * the total and the price-sum text. A later coupon result overwrites only totalCostText.
     */
    @Override
    public void showCourseDetail(CourseBean bean) {

        aliPayUserLayout.setVisibility(View.VISIBLE);

        payTitleText.setText(bean.getTitle());

        payDetailText.setText(bean.getDetail());

        payCourseLayout.setVisibility(View.VISIBLE);

        priceAllSplitLine.setVisibility(View.VISIBLE);

        teacherText.setText("讲师："+bean.getTeacher());

        timeText.setText("学习人数："+bean.getStudentCount()+"人");

        totalCostText.setText("\uffe5"+bean.getPrice());

        totalPriceText.setText("\uffe5"+bean.getPrice());

    }

    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startWechatPay(String request) {

        requestBody = request;
        Thread requestThread = new Thread(requestTask);
        requestThread.start();

    }

    /**
     * Opens the result screen with pay code 9000 and puts the id under the course_id key.
     */
    @Override
    public void onPaySuccess(String orderId, String type) {

        startActivity(new Intent(CommonBuyActivity.this, PayResultActivity.class).putExtra("pay_code", "9000").putExtra("course_id", orderId).putExtra("order_type", type));

    }

    /**
     * Same route as onPaySuccess, but with pay code 7000.
     */
    public void showPayPending(String orderId, String type) {
        startActivity(new Intent(CommonBuyActivity.this, PayResultActivity.class).putExtra("pay_code", "7000").putExtra("course_id", orderId).putExtra("order_type", type));
    }

    /**
     * Returns the raw text with no trimming; the clear icons in onClick reset it to empty.
     */
    @Override
    public String getUserName() {
        return nameEdit.getText().toString();
    }

    @Override
    public String getUserPhone() {
        return phoneEdit.getText().toString();
    }

    /**
     * Only swaps the two check icons; this class keeps no field that records the chosen method.
     */
    @Override
    public void selectAliPay() {

        aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);
        weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);

    }

    @Override
    public void selectWeixinPay() {

        aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);
        weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);

    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * Handles the coupon screen that chipLayout launches with request code 1. resultCode 0 is
     * RESULT_CANCELED, which CouponActivity sets when a coupon was accepted; its back paths send
     * RESULT_OK and therefore land in the else branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {

            if (resultCode == 0 && data != null) {

                String price = data.getStringExtra("COUPON_PRICE");

                couponCode = data.getStringExtra("COUPON_STR");

                // The key spelling COUNPON_SAVE_PRICE must match the one CouponActivity puts.
                String savePrice = data.getStringExtra("COUNPON_SAVE_PRICE");

                aliPaySailText.setTextColor(getResources().getColor(R.color.red_0));
                // With a price of 80 and a saving of 20, the sale text shows a minus sign before
                // 20 and the total shows 80.
                aliPaySailText.setText("-\uffe5"+savePrice);
                totalCostText.setText("\uffe5"+price);

                presenter.setCouponCode(couponCode);

            } else {
                // Any other outcome resets the sale text to the no-coupon label but leaves
                // couponCode and totalCostText as they were.
                aliPaySailText.setTextColor(getResources().getColor(R.color.title_color));
                aliPaySailText.setText(getResources().getString(R.string.pay_no_conpou));
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_submit_pay:

                presenter.onPay();

                break;

            case R.id.id_chip_layout:

                // Request code 1 here is the value onActivityResult matches.
                startActivityForResult(new Intent(CommonBuyActivity.this, CouponActivity.class).putExtra("goods_id", orderId), 1);

                break;

            case R.id.id_ali_pay_layout:
                presenter.onSelectAlipay();
                break;

            case R.id.id_weixin_pay_layout:
                presenter.onSelectWechat();
                break;

            case R.id.common_title_back:

                finish();

                break;

            // Clearing the text also hides its clear icon right away.
            case R.id.id_name_clear_image:
                nameEdit.setText("");
                nameClearImage.setVisibility(View.GONE);
                break;

            case R.id.id_phone_clear_image:
                phoneEdit.setText("");
                phoneClearImage.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        // Everything below depends on the order_id and order_type extras; a missing extra becomes
        // null.
        orderId = getIntent().getStringExtra("order_id");

        orderType = getIntent().getStringExtra("order_type");

        UserSession.getInstance().setHeadImage(orderType);

        UserSession.getInstance().setRealName(orderId);

        setContentView(R.layout.activity_buy_layout);

        // The presenter field is assigned only in setPresenter, so this constructor must already
        // have called it by the time setGoodsId runs below.
        new PayPresenter(this);

        initViews();

        // Runs after initViews, so a callback such as showCourseDetail finds its views already
        // created.
        presenter.setGoodsId(orderId);
        presenter.setGoodsType(orderType);

        WindowResizer.attach(this);

    }

    /**
     * Filled by UnifiedOrderTask on its worker thread and read by sendWechatPay on that same
     * thread; it stays null until the first reply.
     */
    private Map<String, String> unifiedResult;

    /**
     * 微信统一下单请求，成功后发起支付
     */
    class UnifiedOrderTask implements Runnable {

        String requestXml;
        byte[] bodyBytes;

        public void setRequestXml(String xml) {
            requestXml = xml;
        }

        /**
         * Posts requestXml over HTTPS, reads the whole reply, parses it, and triggers payment only
         * when both result codes are SUCCESS.
         */
        @Override
        public void run() {

            try {

                bodyBytes = requestXml.getBytes("UTF-8");

                URL url = new URL("https://api.mch.weixin.qq.com/pay/unifiedorder");
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

                conn.setDoInput(true);
                conn.setDoOutput(true);
                // A chunk length of 0 asks the connection for its default chunk size, so the body
                // length need not be declared.
                conn.setChunkedStreamingMode(0);
                conn.setRequestMethod("POST");
                OutputStream os = conn.getOutputStream();
                os.write(bodyBytes);

                InputStream is = conn.getInputStream();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;

                // Reads 1024-byte blocks until read returns -1 at the end of the stream; a
                // 2500-byte reply takes reads of 1024, 1024 and 452.
                while ((n = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, n);

                }

                String body = new String(baos.toByteArray(), "UTF-8");

                unifiedResult = ApiUtil.parseXml(body);

                if (unifiedResult != null) {

                    // If either code key is missing from the reply, get returns null and equals
                    // throws, and the catch below handles that.
                    if (unifiedResult.get("return_code").equals("SUCCESS") && unifiedResult.get("result_code").equals("SUCCESS")) {
                        sendWechatPay();
                    }

                }

                // Sent whenever parsing finished without an exception, whether or not the codes
                // were SUCCESS; any exception above skips it.
                handler.sendEmptyMessage(2);

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

    }


}
