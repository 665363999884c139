/*
 * Settings screen with rows for change school, about, feedback, rating, version check and logout.
 * onCreate stores this activity in a static field so other screens can finish it, creates an
 * AboutPresenter, builds the views and only then asks the presenter to check the login state.
 * Clicks mostly go to the presenter, which can call back into showLogout, hideLogout, openAbout,
 * openCallBack, showUpdateDialog and closePage. The download permission result starts
 * UpdateService.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.SettingContract;
import com.welvirex.bigoedu.presenter.AboutPresenter;
import com.welvirex.bigoedu.service.UpdateService;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 用户设置界面activity
 *
 */
public class SettingActivity extends BaseActivity implements SettingContract.SettingView {

    /**
     * Set in onCreate so other screens can finish this one, as SchoolSearchActivity.navigateToMain
     * does.
     */
    public static SettingActivity instance;

    // 退出登录
    private TextView logoutButton;

    // 关于
    private AutoRelativeLayout aboutItem;

    private AutoRelativeLayout changeSchoolItem;

    // 检查新版本
    private AutoRelativeLayout checkVersionItem;

    // 意见反馈
    private AutoRelativeLayout callbackItem;

    // 客户端评分
    private AutoRelativeLayout scoreItem;

    private SettingContract.SettingActions presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_setting);

        // 绑定presenter
        new AboutPresenter(this);

        // 初始化界面
        initViews();
        // Comes after initViews because showLogout and hideLogout change logoutButton, which must
        // already exist.
        presenter.checkLoginState();
    }

    @Override
    public void setPresenter(SettingContract.SettingActions presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDownloadPermission(boolean isGranted) {
        // BaseActivity hook for the download permission result: when granted it shows a toast and
        // starts UpdateService, otherwise it shows only the denial toast.
        if (isGranted) {
            ToastUtil.show(getResources().getString(R.string.start_download));
            startService(new Intent(this, UpdateService.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            ToastUtil.show(getResources().getString(R.string.permission_deny_download));
        }
    }

    /**
     * This screen has no loading indicator, so both loading calls do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 标题返回按钮
        case R.id.common_title_back:
            finish();
            break;
        case R.id.id_setting_change_school:
            // Opens the school screen directly, without the presenter.
            startActivity(new Intent(this, ChangeSchoolActivity.class));
            break;
        // 关于按钮
        case R.id.id_setting_about:
            // The about row calls presenter.onUserAgreementClick and the feedback row calls
            // presenter.onPrivacyClick; openAbout and openCallBack do the page opening.
            presenter.onUserAgreementClick();
            break;
        // 意见反馈按钮
        case R.id.id_setting_callback:
            presenter.onPrivacyClick();
            break;
        // 客户端评分
        case R.id.id_setting_setscore:
            presenter.openMarket();
            break;
        // 检查新版本
        case R.id.id_setting_check_version:
            presenter.checkVersion();
            break;
        // 退出登录
        case R.id.id_setting_logout:
            // Passes this activity to the presenter for the logout step.
            presenter.onLogoutClick(this);
            break;
        default:
            break;
        }
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // 中间标题文字
        commonTitleText = (TextView) findViewById(R.id.id_common_title_text_center);
        // 左上角 返回按钮
        commonBackImage = (ImageView) findViewById(R.id.common_title_back);
        // 显示中间标题文字
        commonTitleText.setVisibility(View.VISIBLE);
        commonTitleText.setText(R.string.activity_setting_title);

        // 点击监听
        commonBackImage.setOnClickListener(this);

        // 引用 设置条目
        aboutItem = (AutoRelativeLayout) findViewById(R.id.id_setting_about);
        checkVersionItem = (AutoRelativeLayout) findViewById(R.id.id_setting_check_version);
        callbackItem = (AutoRelativeLayout) findViewById(R.id.id_setting_callback);
        scoreItem = (AutoRelativeLayout) findViewById(R.id.id_setting_setscore);
        // 引用 退出登录
        logoutButton = (TextView) findViewById(R.id.id_setting_logout);
        changeSchoolItem = (AutoRelativeLayout) findViewById(R.id.id_setting_change_school);

        // 绑定监听器
        changeSchoolItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        checkVersionItem.setOnClickListener(this);
        callbackItem.setOnClickListener(this);
        scoreItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void showLogout() {
        logoutButton.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏退出登录按钮
     */
    @Override
    public void hideLogout() {
        logoutButton.setVisibility(View.GONE);
    }

    /**
     * 跳转至关于界面
     */
    @Override
    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * 跳转至意见反馈页面
     */
    @Override
    public void openCallBack() {
        startActivity(new Intent(this, CallBackActivity.class));
    }

    @Override
    public void showUpdateDialog() {
        // The dialog's button handling goes to an UpdateCallback bound to this activity.
        DialogUtil.showTwoButtonDialog(false, this, "",
                "", getResources().getString(R.string.new_version),
                new UpdateCallback(this));
    }

    @Override
    public void closePage() {
        finish();
    }

}
