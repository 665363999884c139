/*
 * Shows a payment outcome from the "order_type", "course_id" and "pay_code" extras. Code "9000"
 * shows success and finishes any open CommonBuyActivity, PaperDetailActivity or
 * CourseDetailActivity through their static instance fields; code "7000" shows failure. The submit
 * button then opens the bought paper or course on success, or just closes on failure. The back
 * button is hidden.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;

/**
 * 支付结果
 *
 */
public class PayResultActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleText;
	private TextView submitButton;
	private ImageView resultImage;
	private TextView resultText;
	private String orderType;
	private String itemId;
	private String payCode;

	/**
	 * 初始化控件
	 */
	private void initViews() {

		backButton = (ImageView) findViewById(R.id.common_title_back);
		backButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		resultText = (TextView) findViewById(R.id.id_pay_result_text);
		resultImage = (ImageView) findViewById(R.id.id_pay_result_image);
		submitButton = (TextView) findViewById(R.id.id_submit_button);
		submitButton.setOnClickListener(this);

		// payCode must be present. Codes other than "9000" and "7000" leave the layout's default
		// texts and images.
		if (payCode.equals("9000")) {
			titleText.setText(R.string.pay_success);
			resultImage.setImageResource(R.mipmap.icon_pay_success);
			resultText.setText(R.string.pay_success);
			resultText.setTextColor(getResources().getColor(R.color.green_1));
			submitButton.setText(R.string.pay_success_jump);
			// Each screen is finished only when its static reference is set, so a screen that is
			// not open is skipped.
			if (CommonBuyActivity.instance != null) {
				CommonBuyActivity.instance.finish();
			}
			if (PaperDetailActivity.instance != null) {
				PaperDetailActivity.instance.finish();
			}
			if (CourseDetailActivity.instance != null) {
				CourseDetailActivity.instance.finish();
			}
		} else if (payCode.equals("7000")) {
			titleText.setText(R.string.pay_failed);
			resultImage.setImageResource(R.mipmap.icon_pay_failed);
			resultText.setText(R.string.pay_failed);
			submitButton.setText(R.string.pay_failed_jump);
			resultText
					.setTextColor(getResources().getColor(R.color.red_0));

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_submit_button:
			if (payCode.equals("9000")) {
				// The id read from "course_id" is used for both order types; for a paper it is
				// passed under PaperDetailActivity.paperIdKey.
				if (orderType.equals("type_paper")) {

					Intent intent = new Intent(PayResultActivity.this,
							PaperDetailActivity.class);
					intent.putExtra(
							PaperDetailActivity.paperIdKey, itemId);
					startActivity(intent);
					finish();
					
					
				} else if (orderType.equals("type_course")) {

					Intent intent = new Intent(PayResultActivity.this,
							CourseDetailActivity.class);
					intent.putExtra("course_id", itemId);
					startActivity(intent);
					finish();
				}
				// The toast shows for every success, even when the order type matches neither
				// branch; in that case the screen stays open.
				ToastUtil.show(getString(R.string.pay_success_show_error));
			} else if (payCode.equals("7000")) {
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Extras are read before the layout is built because initViews branches on payCode.
		orderType = getIntent().getStringExtra("order_type");
		itemId = getIntent().getStringExtra("course_id");
		payCode = getIntent().getStringExtra("pay_code");
		setContentView(R.layout.activity_pay_result);
		initViews();
	}

}
