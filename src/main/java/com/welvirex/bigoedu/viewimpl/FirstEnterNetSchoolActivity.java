/*
 * The first-time setup screen, where the user picks a net school either by scanning a QR code or
 * by opening a school search. The title back button is hidden. The scanner opens straight away
 * when camera permission is already granted. Otherwise permission is requested, and
 * onCameraPermission decides between opening the scanner and showing a toast. The static instance
 * field is pointed at the newest created activity.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.netschool.EnterNetSchoolContract;
import com.welvirex.bigoedu.contract.netschool.EnterNetSchoolView;
import com.welvirex.bigoedu.util.ToastUtil;

public class FirstEnterNetSchoolActivity extends BaseActivity implements
		EnterNetSchoolView {

	/**
	 * Assigned in onCreate and not reset anywhere in this class.
	 */
	public static FirstEnterNetSchoolActivity instance;
	private ImageView changeImage;
	private TextView urlText;
	private EnterNetSchoolContract presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_first_enter_net_school);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		// Hidden, so the title bar offers no way back out of the first setup.
		backButton.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(R.string.enter_net_school_title);
		changeImage = (ImageView) findViewById(R.id.id_net_school_change_image);
		changeImage.setOnClickListener(this);
		urlText = (TextView) findViewById(R.id.id_net_school_url);
		urlText.setOnClickListener(this);
	}

	@Override
	public void setPresenter(EnterNetSchoolContract presenter) {
		this.presenter = presenter;
	}

	@Override
	protected void onCameraPermission(boolean result) {
		// When granted, this opens the scanner with the same "net_school" type as the direct path
		// in onClick; when refused, it shows a toast instead.
		if (result) {
			startActivity(new Intent(this, QRCodeActivity.class).putExtra(
					"type", "net_school"));
		} else {
			ToastUtil.show(R.string.camera_deny);
		}
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_net_school_change_image:
			// The scanner opens at once when the camera is already allowed; otherwise it waits for
			// onCameraPermission.
			if (checkCameraPermission()) {
				startActivity(new Intent(this, QRCodeActivity.class).putExtra(
						"type", "net_school"));
			} else {
				requestCameraPermission();
			}
			break;
		case R.id.id_net_school_url:
			// The "first_setting" type goes to the search screen along with the request.
			startActivity(new Intent(this, SchoolSearchActivity.class).putExtra(
					"type", "first_setting"));
			// Placed right after startActivity so that the slide-from-bottom animation applies to
			// that transition.
			overridePendingTransition(R.anim.start_from_bottom, R.anim.hold);
			break;
		}
	}

}
