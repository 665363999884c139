/*
 * Shows a summary of one course or exam paper order, collects the buyer's name and phone for
 * courses, and sends the order to the server through either the Alipay or the WeChat path.
 * onCreate reads the order id and type from the intent, shows the loading overlay and starts an
 * asynchronous detail request. onClick guards submission with canSubmit and posts a setOrder
 * request; each payment type uses its own callback. On the WeChat path, sendWxUnifiedOrder signs
 * the parameters and WxPayTask posts them on a worker thread, stores the parsed reply in payResult
 * and calls launchWxPay. On the Alipay path, startAlipay builds payInfo and starts payRunnable.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.bean.CourseDetailBean;
import com.welvirex.bigoedu.bean.OrderBean;
import com.welvirex.bigoedu.bean.PaperDetailBean;
import com.welvirex.bigoedu.data.UserSettings;
import com.welvirex.bigoedu.net.api.CourseApi;
import com.welvirex.bigoedu.net.api.PaperApi;
import com.welvirex.bigoedu.net.request.ApiRequest;
import com.welvirex.bigoedu.util.PaySignUtils;
import com.welvirex.bigoedu.util.StringUtils;
import com.welvirex.bigoedu.util.ToastUtils;
import com.welvirex.bigoedu.watcher.PriceTextWatcher;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class AlipayActivity extends BaseActivity{
		/**
		 * Static reference to the most recently created instance; onCreate sets it, and nothing in
		 * this class clears it.
		 */
		public static AlipayActivity instance = null;
		CourseDetailBean courseDetail;
		PaperDetailBean paperDetail;
		OrderBean orderBean;
		String orderId;
		String orderType;
		/**
		 * Built by startAlipay from the order string and signature just before payRunnable is
		 * started.
		 */
		String payInfo;
		
		private ImageView loadingImage;
		private View loadLayout;
		private AnimationDrawable loadingAnimation;
		
		private ScrollView scrollView;
		private ImageView backImage;
		private TextView titleText;
		private View splitLine;
		private View priceAllSplitLine;
		
		
		private TextView totalCost;
		private TextView payTitle;
		private TextView payDetail;
		private TextView payTeacher;
		private TextView payTime;
		
		private RelativeLayout aliPayLayout;
		private RelativeLayout weixinPayLayout;
		private ImageView aliPayChoiceIcon;
		private ImageView weixinPayChoiceIcon;
		private LinearLayout aliPayUserLayout;
		private LinearLayout payCourseLayout;
		private RelativeLayout aliPayPriceLayout;
		private RelativeLayout chipLayout;
		
		private EditText nameInput;
		private EditText phoneInput;
		private ImageView nameClearImage;
		private ImageView phoneClearImage;
		
		private TextView aliPaySailText;
		private TextView priceAllText;
		
		private TextView submitButton;
		/**
		 * 1 selects Alipay and 2 selects WeChat; only the two choice rows in onClick change it,
		 * and submission sends it unchanged as pay_type.
		 */
		private int payType = 1;
		
		// 防止重复提交订单
		boolean canSubmit = true;
		/**
		 * Stays empty until a coupon result arrives in onActivityResult, and only course orders
		 * send it, as the coupon parameter.
		 */
		private String couponStr = "";

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				
				instance = this;
				orderId = getIntent().getStringExtra("order_id");
				orderType = getIntent().getStringExtra("order_type");
				
				UserSettings.getInstance().setmPayType(orderType);
				UserSettings.getInstance().setmOrederId(orderId);
				setContentView(R.layout.activity_alipay_layout);
				initViews();
				// initViews must run before this, because showLoading reads loadLayout and
				// loadingImage. An order type other than the two handled here starts no request,
				// so the overlay stays visible.
				showLoading();
				if (orderType.equals("type_course")) {
						loadCourseDetail();    // 课程支付
				} else if (orderType.equals("type_paper")) {
						loadPaperDetail();    // 试卷支付
				}
		}

		private void initViews() {
				loadLayout = findViewById(R.id.id_load_image_layout);
				loadingImage = (ImageView) findViewById(R.id.id_loading_image);
				
				backImage = (ImageView) findViewById(R.id.id_title_back_image);
				titleText = (TextView) findViewById(R.id.id_title_center_text);
				titleText.setText(R.string.alipay_title);
				backImage.setVisibility(View.VISIBLE);
				backImage.setOnClickListener(this);
				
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
				
				submitButton = (TextView) findViewById(R.id.id_submit_pay);
				submitButton.setOnClickListener(this);
				
				aliPayUserLayout = (LinearLayout) findViewById(R.id.id_ali_pay_user_layout);
				payCourseLayout = (LinearLayout) findViewById(R.id.id_pay_course_layout);
				phoneClearImage = (ImageView) findViewById(R.id.id_phone_clear_image);
				nameClearImage = (ImageView) findViewById(R.id.id_name_clear_image);
				nameInput = (EditText) findViewById(R.id.id_ali_pay_name);
				phoneInput = (EditText) findViewById(R.id.id_ali_pay_phone);
				phoneInput.addTextChangedListener(new PriceTextWatcher(phoneInput,phoneClearImage,true));
				nameInput.addTextChangedListener(new PriceTextWatcher(nameInput,nameClearImage,false));
				phoneClearImage.setOnClickListener(this);
				nameClearImage.setOnClickListener(this);
				
				aliPayPriceLayout = (RelativeLayout) findViewById(R.id.id_ali_pay_price);
				chipLayout = (RelativeLayout)findViewById(R.id.id_chip_layout);
				// The coupon row opens coupon selection; showOrderInfo hides it for paper orders.
				chipLayout.setOnClickListener(this);
				
				aliPaySailText = (TextView)findViewById(R.id.id_ali_pay_sail_text);
				priceAllText = (TextView)findViewById(R.id.id_ali_pay_price_all);
				priceAllSplitLine = findViewById(R.id.id_ali_pay_price_all_split_line);
				
				scrollView = (ScrollView) findViewById(R.id.id_ali_pay_scroll_view);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Request code 1 matches the startActivityForResult call for the coupon row in
				// onClick. A resultCode of 0 is treated as a chosen coupon, and any other code
				// only resets the discount label.
				switch (requestCode) {
				case 1:
						if (resultCode == 0) {
								String savePrice = data.getStringExtra("COUPON_PRICE");
								couponStr = data.getStringExtra("COUPON_STR");
								String couponPrice = data.getStringExtra("COUNPON_SAVE_PRICE");
								
								aliPaySailText.setTextColor(getResources().getColor(R.color.red_4));
								// Example: COUNPON_SAVE_PRICE "10" and COUPON_PRICE "90" show
								// "-￥10" in the discount row and "￥90" as the total.
								aliPaySailText.setText("-￥"+couponPrice);
								totalCost.setText("￥"+savePrice);
						}else{
								aliPaySailText.setTextColor(getResources().getColor(R.color.title_color));
								aliPaySailText.setText(getResources().getString(R.string.pay_no_conpou));
						}
						break;
				}
		}
		/**
		 * showOrderInfo  显示订单详细信息
		 * @param payType 订单类型
		 */
		private void showOrderInfo(String payType) {
				// Reads courseDetail or paperDetail directly, so call it only after the matching
				// field has been set. Course orders reveal the buyer form and the price breakdown;
				// paper orders hide the price row and the coupon row.
				if (payType.equals( "type_course" )) {
						splitLine.setVisibility(View.VISIBLE);
						aliPayUserLayout.setVisibility(View.VISIBLE);
						payTitle.setText(courseDetail.getAlbum_title());
						payDetail.setText(courseDetail.getAlbum_intro());
						payCourseLayout.setVisibility( View.VISIBLE );
						priceAllSplitLine.setVisibility(View.VISIBLE);
						payTeacher.setText("讲师：" + courseDetail.getTeacher_name());
						payTime.setText("课时：" + courseDetail.getVideo_cont());
						totalCost.setText("￥" + courseDetail.getPrice());
						priceAllText.setText("￥"+ courseDetail.getPrice());
				} else if (payType.equals( "type_paper" )) {
						payTitle.setText(paperDetail.getExam_name());
						payDetail.setText(paperDetail.getExam_describe());
						totalCost.setText("￥" + paperDetail.getExam_price());
						aliPayPriceLayout.setVisibility(View.GONE);
						chipLayout.setVisibility(View.GONE);
				}
		}

		/**
		 * 加载详情，异步
		 */
		private void loadCourseDetail() {
				// Returns at once; the reply goes to a callback object that holds this activity.
				CourseApi.getInstance().courseDetail(orderId, new CourseDetailCallback(this));
		}

		private void loadPaperDetail() {
				PaperApi.getInstance().paperDetail(orderId, new PaperDetailCallback(this));
		}

		// 支付处理
		private void submitAliOrder() {
				// A failed check sets canSubmit back to true and returns before showLoading, so
				// the user can correct the input and tap again.
				Map<String, String> map = new HashMap<>();
				if (orderType.equals( "type_course" )) {
						map.put("goods_type", "album");
						String userName = nameInput.getText().toString();
						String userPhone = phoneInput.getText().toString().replaceAll(" ","").trim();
						if (userName.trim().length() == 0){
								canSubmit = true;
								ToastUtils.showToast(R.string.pay_name_text_input);
								return;
						}
						// Spaces are stripped first, so "138 0000 0000" becomes an 11-character
						// value, and the request goes ahead without calling
						// StringUtils.isPhoneNumber. A value of any other length must pass that
						// check.
						if (userPhone.length() != 11 && !StringUtils.isPhoneNumber( userPhone )){
								canSubmit = true;
								ToastUtils.showToast( R.string.pya_phone_right_num );
								return;
						}
						map.put("coupon", couponStr);
						map.put("user", userName );
						map.put( "mobile", userPhone );
				} else if (orderType.equals( "type_paper" )) {
						map.put("goods_type", "exam");
				}
				// The same orderId that loaded the details identifies the goods, and mod/act name
				// the server action.
				map.put("goods_id", orderId);
				if (payType == 1) {
						map.put("pay_type", "1");
				} else if (payType == 2) {
						map.put("pay_type", "2");
				}

				map.put("mod", "Order");
				map.put("act", "setOrder");
				
				showLoading();
				// The loading overlay stays up until hideLoading is called; PayRequestCallback
				// receives the server reply.
				ApiRequest.postAPIRequest(map, new PayRequestCallback(this));
		}

		// 微信支付
		private void submitWxOrder() {
				// Sends the same parameters as submitAliOrder; only the reply handler,
				// PayRequestCallback2, differs.
				Map<String, String> map = new HashMap<>();
				if (orderType.equals( "type_course" )) {
						map.put("goods_type", "album");
						String userName = nameInput.getText().toString();
						String userPhone = phoneInput.getText().toString().replaceAll(" ","").trim();
						if (userName.trim().length() == 0) {
								ToastUtils.showToast(R.string.pay_name_text_input);
								canSubmit = true;
								return;
						}
						if (userPhone.length() != 11 && !StringUtils.isPhoneNumber( userPhone )){
								ToastUtils.showToast( R.string.pya_phone_right_num );
								canSubmit = true;
								return;
						}

						map.put("user", userName);
						map.put("mobile", userPhone);
						map.put("coupon", couponStr);
				} else if (orderType.equals( "type_paper" )) {
						map.put("goods_type", "exam");
				}
				map.put("goods_id", orderId);

				if (payType == 1) {
						map.put("pay_type", "1");
				} else if (payType == 2) {
						map.put("pay_type", "2");
				}

				map.put("mod", "Order");
				map.put("act", "setOrder");
				
				showLoading();
				ApiRequest.postAPIRequest(map, new PayRequestCallback2(this));
		}

		@Override
		public void onClick(View v) {
				switch (v.getId()) {
				case R.id.id_chip_layout:
						Intent intentCoupon = new Intent(this, CouponActivity.class);
						// Request code 1 here is the value onActivityResult checks.
						startActivityForResult( intentCoupon.putExtra( "goods_id",orderId),1);
						break;
				case R.id.id_phone_clear_image:
						phoneInput.setText("");
						phoneClearImage.setVisibility(View.GONE);
						break;
				case R.id.id_name_clear_image:
						nameInput.setText("");
						nameClearImage.setVisibility(View.GONE);
						break;
				case R.id.id_ali_pay_layout:
						aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);
						weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);
						payType = 1;
						break;
				case R.id.id_weixin_pay_layout:
						aliPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choice_normal);
						weixinPayChoiceIcon.setImageResource(R.mipmap.icon_pay_choiced);
						payType = 2;
						break;
				case R.id.id_submit_pay:
						// The flag is cleared before dispatch, so a second tap only shows the wait
						// message. The code shown restores it only when validation fails or WeChat
						// is missing.
						if (canSubmit){
								canSubmit = false;
								if (payType == 1) {
										submitAliOrder();     // 支付宝支付
								}else if (payType == 2) {
										// The installed check runs before any request is sent, and
										// restores canSubmit when WeChat is absent.
										if (MyApplication.getApplication().getmWXapi().isWXAppInstalled()) { // 微信支付
												submitWxOrder();
										}else {
												canSubmit = true;
												ToastUtils.showToast( getResources().getString( R.string.weixin_not_install ) );
										}
								}
						}else {
								ToastUtils.showToast( getString( R.string.wait_to_click ) );
						}
						break;
				case R.id.id_title_back_image:
						finish();
						break;
				}
		}

		/**
		 * sendWxUnifiedOrder 接受获取微信付款信息
		 */
		private void sendWxUnifiedOrder(OrderBean orderBean) {
				// Fills the unified-order fields from the server's order: the price becomes
				// total_fee and the client IP becomes spbill_create_ip, with a fresh 32-character
				// nonce.
				Map<String, String> map = new HashMap<>();
				map.put("appid", "YOUR_WX_APP_ID");
				map.put("mch_id", "YOUR_WX_MCH_ID");
				map.put("nonce_str", StringUtils.getRandomString( 32 ));
				map.put("body", orderBean.getName());
				map.put("out_trade_no", orderBean.getOrder_sn());
				map.put("total_fee", orderBean.getPrice());
				map.put("spbill_create_ip", orderBean.getClient_ip());
				map.put("notify_url", "http://api.school.example/api/order/wechatApayNotify");
				map.put("trade_type", "APP");

				// The signature is computed over the map before the sign key is added, so a field
				// added after this line would not be covered by it.
				map.put("sign", PaySignUtils.getSign( map ));

				WxPayTask wxTask = new WxPayTask();
				wxTask.setData( PaySignUtils.toXml( map ) );
				// The request runs on a new thread because Android does not allow network I/O on
				// the main thread.
				new Thread( wxTask ).start();
		}

		/**
		 * Worker that posts the XML body to the unified-order endpoint, parses the reply into
		 * payResult and, on success, launches the payment.
		 */
		class WxPayTask implements Runnable {
				String xmlBody;
				byte[] bodyBytes;

				@Override
				public void run() {
						try {
								bodyBytes = xmlBody.getBytes("UTF-8");
								URL url = new URL("https://api.mch.weixin.qq.com/pay/unifiedorder");
								HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
								httpsURLConnection.setDoInput(true);
								httpsURLConnection.setDoOutput(true);
								// A chunk length of 0 selects the default chunk size, so no
								// Content-Length has to be known in advance.
								httpsURLConnection.setChunkedStreamingMode(0);
								httpsURLConnection.setRequestMethod("POST");
								OutputStream outputStream = httpsURLConnection.getOutputStream();
								outputStream.write(bodyBytes);
								InputStream inputStream = httpsURLConnection.getInputStream();
								ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
								byte[] buffer = new byte[1024];
								while (true) {
										// Reads up to 1024 bytes per pass until read returns -1 at
										// end of stream.
										int len = inputStream.read(buffer);
										if (len == -1) {
												break;
										}
										byteArrayOutputStream.write(buffer, 0, len);
								}
								String result = new String(byteArrayOutputStream.toString("UTF-8"));
								// payResult is written on this worker thread, and launchWxPay
								// reads it on the same thread right after.
								payResult = PaySignUtils.decodeXml(result);
								if (payResult != null) {
										// Both the transport-level return_code and the
										// business-level result_code must be SUCCESS; otherwise no
										// payment request is sent.
										if (payResult.get("return_code").equals( "SUCCESS" ))
												if ( payResult.get( "result_code" ).equals( "SUCCESS" )) {
														launchWxPay();
												}
								}
								// Message 2 is sent whether or not the payment was launched, but
								// an exception above skips it.
								handler.sendEmptyMessage(2);
						} catch (Exception e) {
								e.printStackTrace();
						}
				}

				public void setData(String xmlBody) {
						this.xmlBody = xmlBody;
				}
		}
		
		/**
		 * launchWxPay:发起微信支付
		 */
		
		private void launchWxPay() {

				// Signs a second, client-side parameter set with a new nonce. The map keys and
				// values must match the PayReq fields exactly, or the signature will not fit the
				// request.
				String wxNonceStr = StringUtils.getRandomString( 32 );
				// Whole seconds; for example 1,234,567 ms gives 1234. The int cast holds until the
				// seconds count exceeds Integer.MAX_VALUE.
				int wxTimestamp = (int) ((System.currentTimeMillis()) / 1000);
				Map<String, String> map = new HashMap<>();
				map.put("appid", "YOUR_WX_APP_ID");
				map.put("partnerid", "YOUR_WX_MCH_ID");
				map.put("prepayid", payResult.get("prepay_id"));
				map.put("package", "Sign=WXPay");
				map.put("noncestr", wxNonceStr);
				map.put("timestamp", ""+wxTimestamp);

				PayReq request = new PayReq();
				request.appId = "YOUR_WX_APP_ID";
				request.partnerId = "YOUR_WX_MCH_ID";
				request.prepayId= payResult.get("prepay_id");
				request.packageValue = "Sign=WXPay";
				request.nonceStr= wxNonceStr;
				request.timeStamp= wxTimestamp+"";
				request.sign= PaySignUtils.getSign( map );
				MyApplication.getApplication().getmWXapi().sendReq( request );
		}
		/**
		 * Parsed reply from the unified-order call; it stays null until WxPayTask has run.
		 */
		private Map<String, String> payResult;

		/**
		 * 支付宝的支付操作
		 */

		final void startAlipay(String orderInfo, String sign) {
				// Example: orderInfo a="1" with sign "x+y" gives
				// a="1"&sign="x%2By"&sign_type="RSA", because URLEncoder turns + into %2B. Any
				// exception is only printed, and the runnable is not started.
				try {
						String signType = getSignType();
						payInfo = orderInfo + "&sign=" + "\""+URLEncoder.encode(sign, "UTF-8")+"\"&"
							+ signType;
						new Thread(payRunnable).start();
				} catch (Exception e) {
						e.printStackTrace();
				}
		}

		private String getSignType() {
				return "sign_type=\"RSA\"";
		}

		/**
		 * Both objects are created during field initialization and hold this activity.
		 */
		Runnable payRunnable = new PayRunnable(this);

	  Handler handler = new PayHandler(this);

		/**
		 * showLoading:加载动画设置显示
		 */
		
		private void showLoading() {
				loadLayout.setVisibility(View.VISIBLE);
				loadingImage.setVisibility(View.VISIBLE);
				// The image's drawable must be an AnimationDrawable or the cast fails; it is kept
				// so hideLoading can stop it.
				loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
				loadingAnimation.start();
		}
		
		/*** 
		 * hideLoading:加载动画隐藏 
		 */ 
		
		final void hideLoading() {
				// The null check covers hideLoading being called before showLoading has ever run.
				if (loadingAnimation != null) {
						loadingAnimation.stop();
				}
				loadLayout.setVisibility(View.GONE);
				loadingImage.setVisibility(View.GONE);
		}
}
