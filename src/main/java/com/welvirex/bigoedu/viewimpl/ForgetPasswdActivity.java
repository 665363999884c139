/*
 * First step of the password reset flow: the user enters a phone number, and the presenter is
 * handed the text on submit. When the presenter accepts it, openCodePage moves on to
 * ForgetPasswdCodeActivity. From onCreate until onDestroy the activity is registered with
 * LifecycleDispatcher as a PlayerCallback, and a pause reported there closes the screen. The clear
 * icon goes through presenter.back, which lands in clearPhone and closes the screen; clearInput is
 * the call that empties the field.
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
import com.welvirex.bigoedu.common.GroupingTextWatcher;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.forgetphone.BindPhoneContract;
import com.welvirex.bigoedu.contract.forgetphone.BindPhoneView;
import com.welvirex.bigoedu.presenter.BindPhonePresenter;
import com.welvirex.bigoedu.view.LoadingView;

public class ForgetPasswdActivity extends BaseActivity implements
		PlayerCallback, BindPhoneView {

	/**
	 * These private fields hide the inherited ones of the same name, so initViews fills these and
	 * not the ones BaseActivity declares.
	 */
	private ImageView backButton;
	private TextView titleText;
	private EditText phoneInput;
	private ImageView clearButton;
	private TextView nextButton;
	private BindPhoneContract presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_passwd_phone);
		initViews();
		// Built after initViews, which makes no presenter calls, so the reversed order compared
		// with the error screens does no harm.
		new BindPhonePresenter(this);
		// Paired with the removeListener call in onDestroy, so the dispatcher holds this activity
		// only while it exists.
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
		clearButton = (ImageView) findViewById(R.id.id_phone_clear_image);
		clearButton.setOnClickListener(this);
		phoneInput = (EditText) findViewById(R.id.id_phone_forget_phone_number);
		// The watcher is given the field itself, the clear button and true; the password screen
		// passes null and false instead.
		phoneInput.addTextChangedListener(new GroupingTextWatcher(phoneInput,
				clearButton, true));
		nextButton = (TextView) findViewById(R.id.id_forget_next);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void setPresenter(BindPhoneContract presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void onPlayerPause() {
		// Any pause reported by the dispatcher closes this step.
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_forget_next:
			// The text is passed exactly as typed; no check happens here.
			presenter.submit(phoneInput.getText().toString());
			break;
		case R.id.id_phone_clear_image:
			// The clear icon does not empty the field directly; it asks the presenter, which
			// answers through clearInput or clearPhone.
			presenter.back();
			break;
		case R.id.common_title_back:
			finish();
			break;
		}
	}

	@Override
	public void clearInput() {
		phoneInput.setText("");
		// Hides the clear button along with the text it clears.
		clearButton.setVisibility(View.GONE);
	}

	@Override
	public void openCodePage() {
		startActivity(new Intent(this, ForgetPasswdCodeActivity.class));
	}

	/**
	 * The presenter's back ends this screen rather than clearing the field; clearInput does
	 * the clearing.
	 */
	@Override
	public void clearPhone() {
		finish();
	}
}
