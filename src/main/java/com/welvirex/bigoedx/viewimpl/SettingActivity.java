/*
 * Shows the settings menu and passes each row tap to a SettingContract presenter, except back and
 * change school, which this activity handles itself. The presenter is created in onCreate and
 * started only after the views exist. It answers through the SettingView callbacks to show or hide
 * the logout row, open the about or feedback pages, show the update dialog, or close the page. A
 * static instance field exposes the live activity so other screens, such as the search screen's
 * goHome, can finish it. The update download starts only once the base activity's permission check
 * reports success.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.contract.SettingContract;
import com.welvirex.bigoedx.presenter.SettingsPresenter2;
import com.welvirex.bigoedx.service.UpdateService;
import com.welvirex.bigoedx.util.DialogUtil;
import com.welvirex.bigoedx.util.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity extends BaseActivity implements SettingContract.SettingView{

	private AutoRelativeLayout changeSchoolLayout;
	private AutoRelativeLayout aboutLayout;
	private AutoRelativeLayout checkVersionLayout;
	private AutoRelativeLayout callbackLayout;
	private AutoRelativeLayout scoreLayout;
	private TextView logoutText;
	
	private SettingContract.SettingPresenterContract presenter;
	/**
	 * Set in onCreate. Other activities check it for null and call finish on it before returning
	 * to a new MainActivity.
	 */
	public static SettingActivity instance;
	
	private void initViews(){
		// titleView and imageView are inherited fields and are filled here like the other views.
		titleView = (TextView) findViewById(R.id.id_common_title_text_center);
		imageView = (ImageView) findViewById(R.id.common_title_back);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.activity_setting_title);
		imageView.setOnClickListener(this);
		aboutLayout = (AutoRelativeLayout) findViewById(R.id.id_setting_about);
		checkVersionLayout = (AutoRelativeLayout) findViewById(R.id.id_setting_check_version);
		callbackLayout = (AutoRelativeLayout) findViewById(R.id.id_setting_callback);
		scoreLayout = (AutoRelativeLayout) findViewById(R.id.id_setting_setscore);
		logoutText = (TextView) findViewById(R.id.id_setting_logout);
		changeSchoolLayout = (AutoRelativeLayout) findViewById(R.id.id_setting_change_school);
		changeSchoolLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		checkVersionLayout.setOnClickListener(this);
		callbackLayout.setOnClickListener(this);
		scoreLayout.setOnClickListener(this);
		logoutText.setOnClickListener(this);
	}

	/**
	 * Overrides a BaseActivity hook that receives a permission check result. On success it toasts
	 * and starts UpdateService; otherwise it only toasts the denial.
	 */
	@Override
	protected void onPermissionChecked(boolean checkSuccess) {
        if (checkSuccess) {
            ToastUtils.showToast(getResources().getString(R.string.start_download));
            Intent it = new Intent(this, UpdateService.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startService(it);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.permission_deny_download));
        }
	}
	
	@Override
	public void setPresenter(SettingContract.SettingPresenterContract presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void showLoading() {
		
	}
	
	@Override
	public void hideLoading() {
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_title_back:
				finish();
				break;
			case R.id.id_setting_change_school:
				startActivity(new Intent(this,ChangeSchoolActivity.class));
				break;
			case R.id.id_setting_about:
				presenter.onAboutClicked();
				break;
			case R.id.id_setting_callback:
				presenter.onCallbackClicked();
				break;
			case R.id.id_setting_setscore:
				presenter.onScoreClicked();
				break;
			case R.id.id_setting_check_version:
				presenter.onCheckVersionClicked();
				break;
			case R.id.id_setting_logout:
				// Logout is the only action that hands the activity itself to the presenter.
				presenter.onLogoutClicked(this);
				break;
			default:
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.activity_setting);
		// Order matters here. The presenter is created before initViews, but start runs only after
		// initViews, so callbacks such as showLogout find logoutText already assigned.
		new SettingsPresenter2(this);
		initViews();
		presenter.start();
	}
	
	@Override
	public void showLogout() {
		logoutText.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideLogout() {
		logoutText.setVisibility(View.GONE);
	}
	
	@Override
	public void exitPage() {
		finish();
	}
	
	@Override
	public void openAbout() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void openCallBack() {
		Intent intent = new Intent(this, CallBackActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Passes two empty strings and the new-version text to DialogUtil, with a SettingCallback
	 * bound to this activity handling the user's answer.
	 */
	@Override
	public void showUpdateDialog() {
        DialogUtil.showMessageDialog(false, this, "", "", getResources()
                .getString(R.string.new_version), new SettingCallback(this));
	}
}
