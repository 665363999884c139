/*
 * Shows a single password-entry screen with a back button, a clear button and a finish button, and
 * passes clear and finish taps to a FeedbackContract presenter created in onCreate. The presenter
 * answers through the View2 callbacks. clearInput empties the field, showLoading and hideLoading
 * delegate to the base activity's loading methods, and closePage or closeActivity2 finish the
 * screen. The activity registers itself with ListenerDispatcher in onCreate and removes itself in
 * onDestroy.
 */
package com.welvirex.bigoedx.viewimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.callback.LoadingDisplay;
import com.welvirex.bigoedx.contract.FeedbackContract;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.SpacedTextWatcher;
import com.welvirex.bigoedx.presenter.LoginPresenter2;
import com.welvirex.bigoedu.view.LoadingView;

public class PhoneRegPasswdPassActivity extends BaseActivity implements LoadingDisplay,FeedbackContract.View2{
	
	private ImageView backButton;
	private TextView titleText;
	private TextView finishButton;
	private EditText passwdEditText;
	private ImageView clearButton;
	private FeedbackContract.Presenter presenter;
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.common_title_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.id_common_title_text);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(getString(R.string.phone_regist_regist));
		// contentView and loadingView are not declared in this class, so these lines fill fields
		// inherited from a superclass.
		contentView = findViewById(R.id.id_load_image_layout);
		loadingView = (LoadingView) findViewById(R.id.id_loading_image);
		clearButton = (ImageView) findViewById(R.id.id_phone_login_clear);
		clearButton.setOnClickListener(this);
		passwdEditText = (EditText) findViewById(R.id.id_forget_passwd_text);
		// The watcher is handed the clear button, and clearInput also hides that button itself
		// after emptying the field.
		passwdEditText.addTextChangedListener(new SpacedTextWatcher(null, clearButton, false));
		finishButton = (TextView) findViewById(R.id.id_forget_finish);
		finishButton.setOnClickListener(this);
	}

	@Override
	public void onLoadEmpty() {
		
	}
	@Override
	public void closeActivity2() {
		finish();		
	}
	
	@Override
	public void showLoading() {
		showLoading2();
	}
	@Override
	public void hideLoading() {
		hideLoading2();
	}
	
	@Override
	public void clearInput() {
		passwdEditText.setText("");
		clearButton.setVisibility(View.GONE);
	}
	
	@Override
	public void closePage() {
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_title_back:
				finish();
				break;
			case R.id.id_phone_login_clear:
				presenter.onClearClicked();
				break;
			case R.id.id_forget_finish:
				// The field text is passed as typed, untrimmed and unchecked, because this method
				// does no validation of its own.
				presenter.onFinishClicked(passwdEditText.getText().toString());
				break;
			default:
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_passwd);
		initViews();
		// The new object is not kept here. The presenter field is filled only through
		// setPresenter, so onClick depends on that call having happened before the first tap.
		new LoginPresenter2(this);
		// This registration is paired with removeListener in onDestroy, so the dispatcher stops
		// holding this activity once it is destroyed.
		ListenerDispatcher.addListener(this);
	}

	@Override
	protected void onDestroy() {
		ListenerDispatcher.removeListener(this);
		super.onDestroy();
	}
	

	@Override
	public void setPresenter(FeedbackContract.Presenter presenter) {
		this.presenter = presenter;
	}
	
}
