/*
 * Second registration step: takes the code sent for the number, lets the user ask for it again,
 * and passes both actions to a VerifyCodePresenter2. The presenter drives a time label and a retry
 * link through separate show, hide and text methods, and on success opens
 * PhoneRegPasswdPassActivity. It reuses the forgot-password code layout under the registration
 * title. Like the earlier step, it listens on LifecycleDispatcher while alive and closes on a
 * pause or play event.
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
import com.welvirex.bigoedu.contract.VerifyCodeContract;
import com.welvirex.bigoedu.presenter.VerifyCodePresenter2;
import com.welvirex.bigoedu.view.LoadingView;

public class PhoneRegCodeActivity extends BaseActivity implements PlayerCallback, VerifyCodeContract.VerifyCodeView {
    private ImageView backButton;
    private TextView titleText;

    private EditText codeEdit;
    private TextView timeText;
    private TextView retryText;
    private TextView nextText;

    private VerifyCodeContract.VerifyCodeActions presenter;

    private void initViews() {
        backButton = (ImageView) this.findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.id_common_title_text);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.phone_regist_regist));

        loadingLayout = this.findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) this.findViewById(R.id.id_loading_image);
        codeEdit = (EditText) this.findViewById(R.id.id_phone_forget_phone_code);
        timeText = (TextView) this.findViewById(R.id.id_forget_passwd_code_time);
        retryText = (TextView) this.findViewById(R.id.id_forget_passwd_code_retry);

        // Only retry and next get click listeners; the time label is display-only.
        retryText.setOnClickListener(this);
        nextText = (TextView) this.findViewById(R.id.id_forget_code_next);
        nextText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_forget_passwd_code_retry:
                presenter.resend();
                break;
            case R.id.id_forget_code_next:
                // The entered code is passed as typed; nothing here checks its length.
                String code = codeEdit.getText().toString();
                presenter.submitCode(code);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd_code);
        initViews();
        // The presenter must call setPresenter from its constructor, since the field is set
        // nowhere else.
        new VerifyCodePresenter2(this);
        LifecycleDispatcher.addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the addListener in onCreate.
        LifecycleDispatcher.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(VerifyCodeContract.VerifyCodeActions presenter) {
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
    public void openPasswd() {
        startActivity(new Intent(PhoneRegCodeActivity.this, PhoneRegPasswdPassActivity.class));
    }

    /**
     * Retry and time visibility are independent calls, and the presenter decides when to swap
     * them.
     */
    @Override
    public void hideRetryText() {
        retryText.setVisibility(View.GONE);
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
    public void setTimeText(String txt) {
        // The null check makes calls that arrive while timeText is unset, such as before
        // initViews, do nothing instead of throwing.
        if (timeText != null)
            timeText.setText(txt);
    }

    @Override
    public void showRetryText() {
        retryText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerPause() {
        // Pause and play both close this step; onPlayerStop is ignored.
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
