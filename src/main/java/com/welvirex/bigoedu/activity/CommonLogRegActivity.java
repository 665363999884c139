/*
 * Entry screen that offers phone registration, phone login or WeChat login, and closes itself once
 * a login or registration succeeds. It registers with the default EventBus in onCreate and
 * unregisters in onDestroy. While it is registered, a posted LoginBean or RegistBean simply closes
 * it. A WeixinBean carrying the WeChat result stores the user's token and profile in preferences
 * and marks the session logged in. The WeChat path shows a loading animation, sends an auth
 * request through the application's WeChat API, and then relies on that event arriving later.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.bean.LoginBean;
import com.welvirex.bigoedu.bean.RegistBean;
import com.welvirex.bigoedu.bean.WeixinBean;
import com.welvirex.bigoedu.common.PrefsHelper;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.viewimpl.PhoneLoginActivity;
import com.welvirex.bigoedu.viewimpl.PhoneRegActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class CommonLogRegActivity extends BaseActivity {
	private ImageView backImage;
	private TextView phoneRegText, phoneLogText;
	private View weixinLoginText;
	private ImageView loadingImage;
	private View loadingLayout;

	/**
	 * Set by showLoading; it stays null until the first WeChat attempt.
	 */
	private AnimationDrawable loadingAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_log_reg);
		EventBus.getDefault().register(this);
		initViews();
	}

	private void initViews() {
		loadingLayout = findViewById(R.id.id_load_image_layout);
		loadingImage = (ImageView) findViewById(R.id.id_loading_image);
		weixinLoginText = findViewById(R.id.id_common_log_reg_weixin_login);
		phoneRegText = (TextView) findViewById(R.id.id_common_log_reg_phone_reg);
		phoneLogText = (TextView) findViewById(R.id.id_common_log_reg_phone_log);
		backImage = (ImageView) findViewById(R.id.id_common_log_reg_back_image);

		weixinLoginText.setOnClickListener(this);
		backImage.setOnClickListener(this);
		phoneLogText.setOnClickListener(this);
		phoneRegText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_common_log_reg_back_image:
			finish();
			overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
			break;
		case R.id.id_common_log_reg_weixin_login:
			// If the WeChat app is not installed, no request is sent and no loading is shown.
			if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
				ToastUtil.showToast(getResources().getString(R.string.weixin_not_install));
				return;
			}
			showLoading();
			sendWeixinAuthRequest();
			break;
		case R.id.id_common_log_reg_phone_reg:
			startActivity(new Intent(this, PhoneRegActivity.class));
			break;
		case R.id.id_common_log_reg_phone_log:
			startActivity(new Intent(this, PhoneLoginActivity.class));
			break;
		}
	}

	private void sendWeixinAuthRequest() {
		SendAuth.Req req = new SendAuth.Req();
		// Asks WeChat for the user-info scope; state is a fixed string sent along with the
		// request.
		req.scope = "snsapi_userinfo";
		req.state = "123";
		MyApplication.getInstance().getWxApi().sendReq(req);
	}

	private void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		loadingImage.setVisibility(View.VISIBLE);
		// The image's drawable must be an AnimationDrawable, or this cast fails.
		loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		loadingAnimation.start();
	}

	private void hideLoading() {
		// onResume calls this on first show, before showLoading has set the animation, so null is
		// expected here.
		if(loadingAnimation != null){
			loadingAnimation.stop();
		}
		loadingLayout.setVisibility(View.GONE);
		loadingImage.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(LoginBean loginBean) {
		finish();
		overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
	}

	@Subscribe
	public void onEventMainThread(RegistBean registBean) {
		finish();
		overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
	}

	@Subscribe
	public void onEventMainThread(WeixinBean weixinBean) {
		hideLoading(); 
		// Each preference is committed on its own, and the login time is the moment this event is
		// handled.
		PrefsHelper.getInstance().putString("token", weixinBean.getOauth_token()).commit();
		PrefsHelper.getInstance().putString("user_name", weixinBean.getNickname()).commit();
		PrefsHelper.getInstance().putString("oatch_token_secret", weixinBean.getOauth_token_secret()).commit();
		PrefsHelper.getInstance().putLong("login_time", System.currentTimeMillis()).commit();
		PrefsHelper.getInstance().putString("head_image", weixinBean.getHeadimgurl()).commit();
		UserSession.getInstance().setLoggedIn(true);
		finish();
		overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key exits with the same slide-out animation as the other exits.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.hold, R.anim.out_to_bottom);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the loading spinner whenever the screen returns to the front, including a return
		// from WeChat when no result event was posted.
		hideLoading();
	}
}
