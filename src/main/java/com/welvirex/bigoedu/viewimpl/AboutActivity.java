/*
 * Shows the About screen: a title bar with a back arrow and a centred title, the app's version
 * name, and an underlined service-agreement link. onCreate binds each view and registers the
 * activity itself as the click listener for the arrow and the link. onClick then dispatches by
 * view id.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.api.http.HttpRequest;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.util.DensityUtils;

/**
 * @desc 关于界面
 */
public class AboutActivity extends BaseActivity {

    private TextView serviceAgreementView;
    private TextView versionCodeText;
    private TextView titleText;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(R.string.setting_about);
        serviceAgreementView = (TextView) findViewById(R.id.id_service_agreement);
        serviceAgreementView.setOnClickListener(this);
        // setFlags sets the paint's whole flag set, so the text paint ends up with the underline
        // flag alone rather than having it added to the flags it already had.
        serviceAgreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        versionCodeText = (TextView) findViewById(R.id.id_version_code);
        // The label holds whatever string DensityUtils.getVersionName returns, and it is set once
        // at creation.
        versionCodeText.setText(DensityUtils.getVersionName());
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the agreement link were given this listener. The default branch
        // covers any other id.
        switch (view.getId()) {
            case R.id.common_title_back:
                this.finish();
                break;
            case R.id.id_service_agreement:
                // Opens the terms page in WebViewActivity; the extra keys "webview_title" and
                // "webview_rul" must match what that screen reads, spelling included. The page is
                // on the server the base address setting points at.
                startActivity(new Intent(this, WebViewActivity.class).putExtra("webview_title",
                        getString(R.string.service_title)).putExtra("webview_rul",
                        HttpRequest.getBaseUrl() + "static/terms.html"));
                break;
            default:
                break;
        }
    }
}
