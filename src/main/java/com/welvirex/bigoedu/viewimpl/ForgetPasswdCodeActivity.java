/*
 * Second step of the password reset flow: the user enters the verification code that the presenter
 * checks on submit. When the presenter accepts it, openPassPage moves on to
 * ForgetPasswdPassActivity. The presenter drives a countdown through showCountdown and switches
 * between the time text and the retry button with the show and hide calls. Retry asks it to
 * restart the countdown. As in the other reset steps, the activity is registered with
 * LifecycleDispatcher from onCreate to onDestroy, and a reported pause finishes it.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.forgetcode.VerifyCodeContract;
import com.welvirex.bigoedu.contract.forgetcode.VerifyCodeView;
import com.welvirex.bigoedu.presenter.VerifyCodePresenter;
import com.welvirex.bigoedu.view.LoadingView;

public class ForgetPasswdCodeActivity extends BaseActivity implements
		PlayerCallback, VerifyCodeView {

	private ImageView backButton;
	private TextView titleText;
	private EditText codeInput;
	private TextView timeText;
	private TextView retryButton;
	private TextView nextButton;
	private VerifyCodeContract presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_passwd_code);
		initViews();
		// The views exist before the presenter is built, so any view call it makes from its
		// constructor finds them assigned.
		new VerifyCodePresenter(this);
		// Paired with removeListener in onDestroy.
		LifecycleDispatcher.addListener(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, so no callback reaches a destroyed activity.
		LifecycleDispatcher.removeListener(this);
		super.onDestroy();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.common_title_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.id_common_title_text);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(getString(R.string.phone_login_forget_reset));
		loadImageLayout = findViewById(R.id.id_load_image_layout);
		loadingView = (LoadingView) findViewById(R.id.id_loading_image);
		codeInput = (EditText) findViewById(R.id.id_phone_forget_phone_code);
		timeText = (TextView) findViewById(R.id.id_forget_passwd_code_time);
		retryButton = (TextView) findViewById(R.id.id_forget_passwd_code_retry);
		retryButton.setOnClickListener(this);
		nextButton = (TextView) findViewById(R.id.id_forget_code_next);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void setPresenter(VerifyCodeContract presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showCountdown(String seconds) {
		// Unlike the other setters, this one tolerates a call made before timeText is assigned.
		if (timeText != null) {
			timeText.setText(seconds);
		}
	}

	@Override
	public void showRetryButton() {
		retryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideRetryButton() {
		retryButton.setVisibility(View.GONE);
	}

	@Override
	public void showTimeText() {
		timeText.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideTimeText() {
		timeText.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void onPlayerPause() {
		// A pause reported by the dispatcher ends this step.
		finish();
	}

	@Override
	public void onPlayerStop() {

	}

	@Override
	public void hideLoading() {
		hideLoadingDialog();
	}

	@Override
	public void openPassPage() {
		startActivity(new Intent(this, ForgetPasswdPassActivity.class));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_forget_code_next:
			// The code is passed exactly as typed; no check happens here.
			presenter.submitCode(codeInput.getText().toString());
			break;
		case R.id.id_forget_passwd_code_retry:
			// Only asks the presenter to restart; the presenter chooses which of the time text and
			// retry button is shown.
			presenter.restartCountdown();
			break;
		case R.id.common_title_back:
			finish();
			break;
		}
	}

	@Override
	public void restartCountdownClear() {
		finish();
	}

}
