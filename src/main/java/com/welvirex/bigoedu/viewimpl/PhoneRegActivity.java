/*
 * First registration step: takes a phone number and passes it to a PhoneRegisterPresenter. The
 * presenter replies by showing loading, clearing the number, showing a dialog, or opening the
 * login or code screens. Click handling and the loading views come from BaseActivity. Like the
 * login screen, it listens on LifecycleDispatcher while alive.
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
import com.welvirex.bigoedu.callback.LoadCallback;
import com.welvirex.bigoedu.callback.PlayerCallback;
import com.welvirex.bigoedu.common.GroupingTextWatcher;
import com.welvirex.bigoedu.common.LifecycleDispatcher;
import com.welvirex.bigoedu.contract.PhoneRegisterContract;
import com.welvirex.bigoedu.presenter.PhoneRegisterPresenter;
import com.welvirex.bigoedu.util.DialogUtil;
import com.welvirex.bigoedu.view.LoadingView;

public class PhoneRegActivity extends BaseActivity implements PlayerCallback, PhoneRegisterContract.PhoneRegisterView {
    private ImageView backButton;
    private TextView titleText;

    private EditText phoneEdit;
    private ImageView clearButton;
    private TextView nextText;

    private PhoneRegisterContract.PhoneRegisterActions presenter;

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.common_title_back);
        // This activity does not declare View.OnClickListener itself, so BaseActivity supplies it
        // and the onClick below receives these clicks.
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_common_title_text);
        titleText.setVisibility(View.VISIBLE);
        // The title uses the id_common_title_text view, not the centered one the paper screens
        // use.
        titleText.setText(getString(R.string.phone_regist_regist));

        loadingLayout = this.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) this.findViewById(R.id.id_loading_image);
        clearButton = (ImageView) this.findViewById(R.id.id_phone_clear_image);
        clearButton.setOnClickListener(this);
        phoneEdit = (EditText) this.findViewById(R.id.id_phone_forget_phone_number);
        // Passes true as the watcher's last argument, where the login screen passes false.
        phoneEdit.addTextChangedListener(new GroupingTextWatcher(phoneEdit, clearButton, true));
        nextText = (TextView) this.findViewById(R.id.id_forget_next);
        nextText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_phone_clear_image:
                presenter.close();
                break;
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_forget_next:
                // The raw text is submitted as typed; nothing here checks it before the presenter
                // sees it.
                String phone = phoneEdit.getText().toString();
                presenter.submitPhone(phone);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_phone);
        initViews();
        new PhoneRegisterPresenter(this);
        // Player callbacks close this step until it is destroyed.
        LifecycleDispatcher.addListener(this);
    }

    @Override
    protected void onDestroy() {
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(PhoneRegisterContract.PhoneRegisterActions presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(PhoneRegActivity.this, PhoneLoginActivity.class));
    }

    @Override
    public void openRegCode() {
        // Opens the code-entry step, PhoneRegCodeActivity.
        startActivity(new Intent(PhoneRegActivity.this, PhoneRegCodeActivity.class));
    }

    @Override
    public void clearPhone() {
        phoneEdit.setText("");
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public void requestCode(String title, String message, LoadCallback loadCallback) {
        // Any exception thrown while showing the dialog is printed and swallowed, so the screen
        // stays open without it; loadCallback is handed to the dialog unchanged.
        try {
            DialogUtil.showSingleButtonDialog(this, title, message, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPlayerPause() {
        // onPlayerStop is the one player callback that leaves this step open.
        finish();
    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlay() {
        finish();
    }
}
