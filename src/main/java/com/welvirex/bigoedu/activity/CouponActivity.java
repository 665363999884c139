/*
 * Lets the user enter a coupon code for the goods id passed in the starting intent, and returns
 * the outcome to the caller as activity result extras. The code is first checked locally for
 * length, then sent to CouponApi with a CouponCallback bound to this activity and the code. The
 * loading animation stays up while that request runs. finishWithCoupon and hideLoading are
 * package-private, so other classes in the package can end the screen.
 */
package com.welvirex.bigoedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.net.api.CouponApi;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.util.ToastUtils;

public class CouponActivity extends BaseActivity {
	private ImageView backImage;
	private TextView titleText;
	private TextView addCouponText;
	private EditText couponEditText;
	private String couponCode = "";
	private String goodsId = "";
	private ImageView loadingImage;
	private View loadingLayout;
	private AnimationDrawable loadingAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If goods_id is absent, goodsId becomes null rather than keeping its empty default.
		goodsId = getIntent().getStringExtra("goods_id");
		setContentView(R.layout.activity_coupon_layout);
		initViews();
	}

	private void initViews() {
		backImage = (ImageView) findViewById(R.id.id_title_back_image);
		titleText = (TextView) findViewById(R.id.id_title_center_text);
		titleText.setText(R.string.pay_on_sail);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);
		addCouponText = (TextView) findViewById(R.id.id_pay_add_coupon);
		couponEditText = (EditText) findViewById(R.id.id_coupon_edit_text);
		addCouponText.setOnClickListener(this);
		loadingLayout = findViewById(R.id.id_load_image_layout);
		loadingImage = (ImageView) findViewById(R.id.id_loading_image);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_pay_add_coupon:
			// Spaces are stripped before the length check, so "ABCD EFGH IJKL MNOP" passes as 16
			// characters. Any other length shows an error toast and sends nothing.
			couponCode = couponEditText.getText().toString().replaceAll(" ", "");
			if (couponCode.length() != 16) {
				ToastUtils.showToast(R.string.pay_conpou_error);
			} else {
				checkCoupon2(couponCode, goodsId);
			}
			break;
		case R.id.id_title_back_image:
			// Backing out still reports RESULT_OK, with an empty price and code and no save-price
			// extra.
			Intent intent = new Intent();
			intent.putExtra("COUPON_PRICE", "");
			intent.putExtra("COUPON_STR", "");
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
	}

	private void checkCoupon2(String couponCode, String goodsId) {
		showLoading();
		CouponApi.getInstance().checkCoupon(couponCode, goodsId, new CouponCallback(CouponActivity.this, couponCode));
	}

	/**
	 * Packs the code, price and saved amount into the result. RESULT_OK is set when isSuccess is
	 * false and RESULT_CANCELED when it is true, so callers must read the result code in that
	 * sense.
	 */
	final void finishWithCoupon(boolean isSuccess, String couponPrice, String saveCouponPrice, String couponStr) {
		Intent intent = new Intent();
		intent.putExtra("COUPON_STR", couponStr);
		intent.putExtra("COUPON_PRICE", couponPrice);
		intent.putExtra("COUNPON_SAVE_PRICE", saveCouponPrice);
		if (!isSuccess) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			setResult(Activity.RESULT_CANCELED, intent);
		}
		finish();
	}

	private void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		loadingAnimation.start();
	}

	final void hideLoading() {
		// Guards against a call before showLoading has ever run.
		if (loadingAnimation != null) {
			loadingAnimation.stop();
		}
		loadingLayout.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
	}
}
