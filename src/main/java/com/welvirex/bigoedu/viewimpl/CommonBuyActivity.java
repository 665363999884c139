/*
 * Runs the checkout for a course or paper. It reads the goods id and type from the launching
 * intent, passes them to an OrderPresenter, and shows the item's details, payment choice, payer
 * fields and an optional coupon. For WeChat Pay, submitWeixinOrder signs and posts a unified order
 * on a worker thread and stores the parsed reply in orderResult; on success it signs and sends a
 * client pay request, and the worker always posts message 2 to handler. For Alipay, startAlipay
 * stores payInfo and runs alipayTask on a new thread. Coupons come back from CouponActivity
 * through onActivityResult with request code 1.
 */
package com.welvirex.bigoedu.viewimpl;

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
import com.welvirex.bigoedu.activity.PayResultActivity;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.common.GroupingTextWatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.contract.order.BuyPresenter;
import com.welvirex.bigoedu.contract.order.OrderView;
import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.OrderBean;
import com.welvirex.bigoedu.entity.PaperDetailBean;
import com.welvirex.bigoedu.manager.ActivityStack;
import com.welvirex.bigoedu.presenter.OrderPresenter;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.util.XmlParamUtil;
import com.welvirex.bigoedu.view.LoadingView;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CommonBuyActivity extends BaseActivity implements OrderView {

    private ImageView backImage;
    private TextView titleText;
    private TextView totalCost;
    private TextView payTitle;
    private TextView payDetail;
    private TextView payTeacher;
    private TextView payTime;
    private TextView submitPayButton;
    private View splitLine;
    private RelativeLayout aliPayLayout;
    private RelativeLayout weixinPayLayout;
    private ImageView aliPayChoiceIcon;
    private ImageView weixinPayChoiceIcon;
    private LinearLayout aliPayUserLayout;
    private LinearLayout payCourseLayout;
    /**
     * Assigned in onCreate so other screens can reach the current checkout.
     */
    public static CommonBuyActivity instance = null;
    private EditText aliPayName;
    private EditText aliPayPhone;
    private ImageView phoneClearImage;
    private ImageView nameClearImage;
    private RelativeLayout aliPayPriceLayout;
    private RelativeLayout chipLayout;
    private TextView aliPaySailText;
    private TextView aliPayPriceAll;
    private View aliPayPriceAllSplitLine;
    private ScrollView scrollView;

    String orderId;
    String orderType;
    /**
     * Empty until onActivityResult applies a coupon, which also hands the code to the presenter.
     */
    private String couponCode = "";

    String payInfo = "";

    /**
     * Written by the WeixinOrderTask thread and read by sendWeixinPay on that same thread; null
     * until a reply is parsed.
     */
    private Map<String, String> orderResult;

    BuyPresenter presenter;

    /**
     * Both are field initializers, so each activity instance gets its own task and handler bound
     * to it.
     */
    Runnable alipayTask = new PayRunnable(this);

    Handler handler = new PayHandler(this);

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.common_title_back);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.alipay_title));
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);
        totalCost = (TextView) findViewById(R.id.id_total_cost);
        payTitle = (TextView) findViewById(R.id.id_pay_title);
        payDetail = (TextView) findViewById(R.id.id_pay_detail);
        payTeacher = (TextView) findViewById(R.id.id_pay_teacher);
        payTime = (TextView) findViewById(R.id.id_pay_time);
        splitLine = findViewById(R.id.id_split_line_4);
        aliPayLayout = (RelativeLayout) findViewById(R.id.id_ali_pay_layout);
        weixinPayLayout = (RelativeLayout) findViewById(R.id.id_weixin_pay_layout);
        aliPayLayout.setOnClickListener(this);
        weixinPayLayout.setOnClickListener(this);
        aliPayChoiceIcon = (ImageView) findViewById(R.id.id_ali_pay_choice_icon);
        weixinPayChoiceIcon = (ImageView) findViewById(R.id.id_weixin_pay_choice_icon);
        submitPayButton = (TextView) findViewById(R.id.id_submit_pay);
        submitPayButton.setOnClickListener(this);
        aliPayUserLayout = (LinearLayout) findViewById(R.id.id_ali_pay_user_layout);
        payCourseLayout = (LinearLayout) findViewById(R.id.id_pay_course_layout);
        phoneClearImage = (ImageView) findViewById(R.id.id_phone_clear_image);
        nameClearImage = (ImageView) findViewById(R.id.id_name_clear_image);
        aliPayName = (EditText) findViewById(R.id.id_ali_pay_name);
        aliPayPhone = (EditText) findViewById(R.id.id_ali_pay_phone);
        aliPayPhone.addTextChangedListener(new GroupingTextWatcher(aliPayPhone, phoneClearImage, true));
        aliPayName.addTextChangedListener(new GroupingTextWatcher(aliPayName, nameClearImage, false));
        phoneClearImage.setOnClickListener(this);
        nameClearImage.setOnClickListener(this);
        aliPayPriceLayout = (RelativeLayout) findViewById(R.id.id_ali_pay_price);
        chipLayout = (RelativeLayout) findViewById(R.id.id_chip_layout);
        chipLayout.setOnClickListener(this);
        aliPaySailText = (TextView) findViewById(R.id.id_ali_pay_sail_text);
        aliPayPriceAll = (TextView) findViewById(R.id.id_ali_pay_price_all);
        aliPayPriceAllSplitLine = findViewById(R.id.id_ali_pay_price_all_split_line);
        scrollView = (ScrollView) findViewById(R.id.id_ali_pay_scroll_view);
    }

    private void sendWeixinPay() {
        // The same nonce and timestamp go into both the signed map and the PayReq, so the
        // signature covers exactly the values sent. The timestamp is in whole seconds: 123456789
        // ms becomes 123456.
        String noceStr = DensityUtils.createNonceStr(32);
        int timeStamp = (int) (System.currentTimeMillis() / 1000);
        // The map uses lowercase keys, while the PayReq below carries the same six values in its
        // own fields.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appid", "YOUR_WX_APP_ID");
        paramsMap.put("partnerid", "YOUR_WX_MCH_ID");
        paramsMap.put("prepayid", orderResult.get("prepay_id"));
        paramsMap.put("package", "Sign=WXPay");
        paramsMap.put("noncestr", noceStr);
        paramsMap.put("timestamp", "" + timeStamp);

        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_MCH_ID";
        payReq.prepayId = orderResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = noceStr;
        payReq.timeStamp = "" + timeStamp;

        // The signature is computed over the map, not the PayReq, so a value changed in one must
        // also be changed in the other.
        payReq.sign = XmlParamUtil.signParams(paramsMap);

        // Runs on the WeixinOrderTask thread, because only that task calls this method.
        MyApplication.getInstance().getWxApi().sendReq(payReq);
    }

    @Override
    public void showCourseDetail(CourseDetailBean courseDetail) {
        // A course purchase shows the payer fields, the course block and the total-price divider,
        // and the promote price fills both the total and the price row.
        aliPayUserLayout.setVisibility(View.VISIBLE);
        payTitle.setText(courseDetail.getName());
        payDetail.setText(courseDetail.getShort_intro());
        payCourseLayout.setVisibility(View.VISIBLE);
        aliPayPriceAllSplitLine.setVisibility(View.VISIBLE);
        payTeacher.setText("讲师：" + courseDetail.getUser_system_name());
        payTime.setText("学习人数：" + courseDetail.getStudy_count() + "人");
        totalCost.setText("￥" + courseDetail.getPromote_price());
        aliPayPriceAll.setText("￥" + courseDetail.getPromote_price());
    }

    @Override
    public void submitWeixinOrder(OrderBean orderBean) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appid", "YOUR_WX_APP_ID");
        paramsMap.put("mch_id", "YOUR_WX_MCH_ID");
        paramsMap.put("nonce_str", DensityUtils.createNonceStr(32));
        paramsMap.put("body", orderBean.getName());
        paramsMap.put("out_trade_no", orderBean.getOrder_sn());
        paramsMap.put("total_fee", orderBean.getPrice());
        paramsMap.put("spbill_create_ip", orderBean.getClient_ip());
        paramsMap.put("notify_url", "http://api.edu.example/Order/wechatApayNotify");
        paramsMap.put("trade_type", "APP");
        // The signature is computed before sign is added, so it never covers itself; toXml then
        // serialises every entry, sign included.
        String signParams = XmlParamUtil.signParams(paramsMap);
        paramsMap.put("sign", signParams);
        String requestXml = XmlParamUtil.toXml(paramsMap);
        WeixinOrderTask weixinOrderTask = new WeixinOrderTask();
        weixinOrderTask.setRequestData(requestXml);
        // The POST runs on a new thread because Android does not allow network I/O on the main
        // thread.
        new Thread(weixinOrderTask).start();
    }

    /**
     * WeChat Pay's unified order address: the system property bigoedu.wxpay_url, else the string
     * resource wxpay_unifiedorder_url (a stand-in of the service on this machine).
     */
    String unifiedOrderUrl() {
        String url = System.getProperty("bigoedu.wxpay_url");
        return url != null && url.length() > 0 ? url : getString(R.string.wxpay_unifiedorder_url);
    }

    /**
     * As an inner class, it writes the activity's orderResult and reaches unifiedOrderUrl,
     * sendWeixinPay and handler. setRequestData must be called before run; otherwise getBytes
     * throws on null and the catch posts message 2.
     */
    class WeixinOrderTask implements Runnable {
        String requestData;
        byte[] requestBytes;

        public void setRequestData(String requestData) {
            this.requestData = requestData;
        }

        @Override
        public void run() {
            try {
                requestBytes = requestData.getBytes("UTF-8");
                URL url = new URL(unifiedOrderUrl());
                HttpURLConnection httpsURLConnection = (HttpURLConnection) url.openConnection();
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setDoOutput(true);
                // A chunk length of 0 selects the default size, so the body streams without a
                // preset Content-Length.
                httpsURLConnection.setChunkedStreamingMode(0);
                httpsURLConnection.setRequestMethod("POST");
                OutputStream outStream = httpsURLConnection.getOutputStream();
                outStream.write(requestBytes);
                // Asking for the response sends the request. The loop then copies the reply 1024
                // bytes at a time until read returns -1.
                InputStream inStream = httpsURLConnection.getInputStream();
                ByteArrayOutputStream streamContent = new ByteArrayOutputStream();
                int len = -1;
                byte[] arrayOfByte = new byte[1024];
                while ((len = inStream.read(arrayOfByte)) != -1) {
                    streamContent.write(arrayOfByte, 0, len);
                }
                String responseData = new String(streamContent.toString("UTF-8"));
                orderResult = XmlParamUtil.parseXml(responseData);
                if (orderResult != null) {
                    // Both codes must equal SUCCESS before the pay request is sent. If either key
                    // is missing, get returns null and equals throws; the catch handles that and
                    // still posts message 2.
                    if (orderResult.get("return_code").equals("SUCCESS") && orderResult.get("result_code").equals("SUCCESS")) {
                        sendWeixinPay();
                    }
                }
                // Message 2 is posted after a success, after a refused order and after any
                // exception, so the handler hears once per task whatever the outcome.
                handler.sendEmptyMessage(2);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void showPaperDetail(PaperDetailBean paperDetail) {
        payTitle.setText(paperDetail.getName());
        payDetail.setText(paperDetail.getDescription());
        totalCost.setText("￥" + paperDetail.getDiscount_price());
        // A paper has no price row and no coupon entry, so the coupon screen cannot be opened from
        // a paper checkout.
        aliPayPriceLayout.setVisibility(View.GONE);
        chipLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(BuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startAlipay(String payInfo) {
        // payInfo is set before the thread starts, so alipayTask sees it. Each call starts a new
        // thread running the same Runnable.
        this.payInfo = payInfo;
        new Thread(alipayTask).start();
    }

    @Override
    public void onPaySuccess(String orderSn, String type) {
        // Success and failure both open PayResultActivity and differ only in pay_code; the order
        // number travels under the course_id key.
        startActivity(new Intent(this, PayResultActivity.class).putExtra("pay_code", "9000").putExtra("course_id", orderSn).putExtra("order_type",type));
    }

    public void onPayFailed(String orderSn, String type) {
        startActivity(new Intent(this, PayResultActivity.class).putExtra("pay_code", "7000").putExtra("course_id", orderSn).putExtra("order_type", type));
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the coupon launch in onClick. CouponActivity returns 0 for an
        // applied coupon. Its title back button returns RESULT_OK, which is -1, so that reply
        // lands in the else branch and shows the no-coupon text.
        if (requestCode == 1) {
            if (resultCode == 0 && data != null) {
                String coupon_price = data.getStringExtra("COUPON_PRICE");
                couponCode = data.getStringExtra("COUPON_STR");
                // The COUNPON_SAVE_PRICE key must match CouponActivity's spelling exactly, or this
                // reads null.
                String coupon_save_price =data.getStringExtra("COUNPON_SAVE_PRICE");
                aliPaySailText.setTextColor(getResources().getColor(R.color.red_0));
                aliPaySailText.setText("-￥" + coupon_save_price);
                totalCost.setText("￥" + coupon_price);
                presenter.setCoupon(couponCode);
            } else {
                aliPaySailText.setTextColor(getResources().getColor(R.color.title_color));
                aliPaySailText.setText(getResources().getString(R.string.pay_no_conpou));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_weixin_pay_layout:
                presenter.selectWechatPay();
                break;
            case R.id.id_ali_pay_layout:
                presenter.selectAlipay();
                break;
            case R.id.id_submit_pay:
                presenter.pay();
                break;
            case R.id.id_phone_clear_image:
                // Clearing a field also hides its clear icon at once.
                aliPayPhone.setText("");
                phoneClearImage.setVisibility(View.GONE);
                break;
            case R.id.id_name_clear_image:
                aliPayName.setText("");
                nameClearImage.setVisibility(View.GONE);
                break;
            case R.id.id_chip_layout:
                // Request code 1 ties the reply to onActivityResult, and the coupon screen
                // receives this order's goods id.
                startActivityForResult(new Intent(this, CouponActivity.class).putExtra("goods_id", orderId),1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Either extra is null when the intent lacks it, and both go to the presenter below.
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("order_type");
        UserSession.getInstance().setHeadImage(orderType);
        UserSession.getInstance().setRealName(orderId);

        setContentView(R.layout.activity_buy_layout);
        // The new object is not kept here. presenter is only assigned by setPresenter, which must
        // have run before setGoodsId below.
        new OrderPresenter(this);
        initViews();
        presenter.setGoodsId(orderId);
        presenter.setType(orderType);

        // Registered with ActivityStack only after the views and the presenter are in place.
        ActivityStack.register(this);
    }

    @Override
    public String getPayerName() {
        // Read from the field on each call, so the presenter gets whatever is typed at the moment
        // it asks.
        return aliPayName.getText().toString();
    }

    @Override
    public String getPayerPhone() {
        return aliPayPhone.getText().toString();
    }

    @Override
    public void selectAliPay() {
        // Exactly one icon shows the chosen state; selectWeixinPay below is the mirror of this.
        aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);
        weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);
    }

    @Override
    public void selectWeixinPay() {
        aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);
        weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);
    }
}
