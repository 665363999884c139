/*
 * Shows the about screen: a back button, the app version from StringUtils.getVersion(), and an
 * underlined service agreement link that opens WebViewActivity with a title and the terms page
 * address.
 */
package com.welvirex.bigoedu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.util.StringUtils;

public class AboutActivity extends BaseActivity {

    private ImageView backImage;
    private TextView titleCenterText;

    private TextView serviceAgreementText;
    private TextView versionText;


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_service_agreement:
                // WebViewActivity receives both values as string extras under the keys
                // "webview_title" and "webview_rul", spelled as they stand.
                Intent intent = new Intent(AboutActivity.this,WebViewActivity.class);
                intent.putExtra("webview_title",getString(R.string.service_title));
                intent.putExtra("webview_rul","http://api.learning.example/terms/");
                startActivity(intent);
                break;
            case R.id.id_title_back_image:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);

        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        backImage.setOnClickListener(this);
        backImage.setVisibility(View.VISIBLE);
        titleCenterText = (TextView) findViewById(R.id.id_title_center_text);
        titleCenterText.setText(R.string.setting_about);

        serviceAgreementText = (TextView) findViewById(R.id.id_service_agreement);
        serviceAgreementText.setOnClickListener(this);
        // setFlags replaces the paint's existing flags with only UNDERLINE_TEXT_FLAG and does not
        // add it to them.
        serviceAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        versionText = (TextView) findViewById(R.id.id_version_code);
        versionText.setText(StringUtils.getVersion());

    }
}
