/*
 * Final step of the password reset flow: the user types a new password, and the presenter is
 * handed it on submit. When the presenter accepts it, openPhoneLogin opens the phone login screen.
 * The clear icon goes through presenter.back, which ends in clearPassword closing the screen;
 * clearInput is what empties the field. Registration with LifecycleDispatcher runs from onCreate
 * to onDestroy, and a reported pause finishes the screen.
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
import com.welvirex.bigoedu.contract.forgetpass.ForgetPasswordContract;
import com.welvirex.bigoedu.contract.forgetpass.ForgetPasswordView;
import com.welvirex.bigoedu.presenter.ForgetPasswordPresenter;
import com.welvirex.bigoedu.view.LoadingView;

public class ForgetPasswdPassActivity extends BaseActivity implements
		PlayerCallback, ForgetPasswordView {

	/**
	 * These private fields hide the inherited ones of the same name, so initViews fills these and
	 * not the ones BaseActivity declares.
	 */
	private ImageView backButton;
	private TextView titleText;
	private EditText passInput;
	private ImageView clearButton;
	private TextView finishButton;
	private ForgetPasswordContract presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_passwd);
		initViews();
		// Built after initViews, which makes no presenter calls.
		new ForgetPasswordPresenter(this);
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
		clearButton = (ImageView) findViewById(R.id.id_phone_login_clear);
		clearButton.setOnClickListener(this);
		passInput = (EditText) findViewById(R.id.id_forget_passwd_text);
		// The watcher is given null in place of the field and false, unlike the phone step, which
		// passes the field and true; it still receives the clear button.
		passInput.addTextChangedListener(new GroupingTextWatcher(null,
				clearButton, false));
		finishButton = (TextView) findViewById(R.id.id_forget_finish);
		finishButton.setOnClickListener(this);
	}

	@Override
	public void setPresenter(ForgetPasswordContract presenter) {
		this.presenter = presenter;
	}

	@Override
	public void clearInput() {
		passInput.setText("");
		// Hides the clear button together with the text it would clear.
		clearButton.setVisibility(View.GONE);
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.id_forget_finish:
			// The password is passed exactly as typed; no check happens here.
			presenter.submit(passInput.getText().toString());
			break;
		case R.id.id_phone_login_clear:
			// Routed to the presenter, which answers through clearInput or clearPassword.
			presenter.back();
			break;
		case R.id.common_title_back:
			finish();
			break;
		}
	}

	@Override
	public void openPhoneLogin() {
		// Opens phone login without finishing this screen here.
		startActivity(new Intent(this, PhoneLoginActivity.class));
	}

	/**
	 * The presenter's back ends this screen; clearInput is what empties the field.
	 */
	@Override
	public void clearPassword() {
		finish();
	}

}
