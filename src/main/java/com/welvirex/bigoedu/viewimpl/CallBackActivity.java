/*
 * Feedback form with a detail box, a contact-info box, a character counter and a send button.
 * InputController is built with this view and registers itself through setPresenter, and start
 * runs after that. The view gives the controller its hooks: addTextWatcher on the detail box,
 * showCharCount, enableSend and disableSend, getDetail and getInfo, the loading methods, and
 * finishPage to close the screen. Send taps go to presenter.submit.
 */
package com.welvirex.bigoedu.viewimpl;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.contract.feedback.RegisterPresenter;
import com.welvirex.bigoedu.contract.feedback.RegisterView;
import com.welvirex.bigoedu.presenter.InputController;
import com.welvirex.bigoedu.view.LoadingView;

/**
 * @desc 用户反馈界面
 */
public class CallBackActivity extends BaseActivity implements RegisterView {

    private EditText detailEdit;
    private EditText infoEdit;
    private TextView sendButton;
    private TextView totalCountText;

    /**
     * Declared as RegisterPresenter, and filled with the InputController through setPresenter.
     */
    private RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_back);
        initViews();
        // The controller is not stored: it registers itself through setPresenter. Without that,
        // presenter.start below would run on null.
        new InputController(this);
        presenter.start();
    }

    private void initViews() {
        commonTitleText = (TextView) findViewById(R.id.id_common_title_text_center);
        commonBackButton = (ImageView) findViewById(R.id.common_title_back);
        commonTitleText.setVisibility(View.VISIBLE);
        commonTitleText.setText(R.string.activity_setting_callback);
        commonBackButton.setOnClickListener(this);
        // loadingLayout and loadingView are inherited fields, bound here before showLoading or
        // hideLoading can run.
        loadingLayout = findViewById(R.id.id_load_image_layout);
        loadingView = (LoadingView) findViewById(R.id.id_loading_image);
        detailEdit = (EditText) findViewById(R.id.id_call_back_detail);
        infoEdit = (EditText) findViewById(R.id.id_call_back_info);
        sendButton = (TextView) findViewById(R.id.id_call_back_send);
        totalCountText = (TextView) findViewById(R.id.id_edit_total_text);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back:
                finish();
                break;
            case R.id.id_call_back_send:
                presenter.submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCharCount(int charCount) {
        // The counter shows the count over a fixed 1000; for example, 25 shows as "25/1000". The
        // limit itself is not enforced in this class.
        totalCountText.setText(charCount + "/1000");
    }

    @Override
    public void addTextWatcher(TextWatcher watcher) {
        // Only the detail box gets the watcher, so typing in the info box never reaches it.
        detailEdit.addTextChangedListener(watcher);
    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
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
    public String getDetail() {
        return detailEdit.getText().toString();
    }

    @Override
    public String getInfo() {
        return infoEdit.getText().toString();
    }

    @Override
    public void enableSend() {
        // The enabled and disabled states differ both in setEnabled and in the background
        // drawable, so each method sets both.
        sendButton.setEnabled(true);
        sendButton.setBackgroundResource(R.drawable.v_course_buy_bg);
    }

    @Override
    public void disableSend() {
        sendButton.setEnabled(false);
        sendButton.setBackgroundResource(R.drawable.v_call_back_send_unable);
    }

    @Override
    public void finishPage() {
        finish();
    }
}
