/*
 * Shows the result of a payment from the intent's "pay_code": "9000" gets the success image, text
 * and button, and closes any open CommonBuyActivity, PaperDetailActivity and CourseDetailActivity
 * through their static instance fields. "7000" gets the failure layout, and any other code leaves
 * the layout's defaults. On success, the single button reopens the paper or course detail page
 * with "course_id", depending on "order_type". On failure, it only closes this screen.
 */
package com.welvirex.bigoedx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedx.util.ToastUtils;
import com.welvirex.bigoedx.viewimpl.CommonBuyActivity;
import com.welvirex.bigoedx.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedx.viewimpl.PaperDetailActivity;

public class PayResultActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;

    private TextView resultText;
    private ImageView resultImage;

    private TextView submitButton;
    private String payCode;
    private String orderType;
    private String courseId;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        // The back button is hidden, so the submit button and the system back key are the only
        // ways out.
        backButton.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);

        resultText = (TextView) findViewById(R.id.id_pay_result_text);
        resultImage = (ImageView) findViewById(R.id.id_pay_result_image);

        submitButton = (TextView) findViewById(R.id.id_submit_button);
        submitButton.setOnClickListener(this);
        // The intent must carry "pay_code", since equals is called on it directly.
        if (payCode.equals("9000")) {
            titleText.setText(R.string.pay_success);
            resultImage.setImageResource(R.mipmap.icon_pay_success);
            resultText.setText(R.string.pay_success);
            resultText
                    .setTextColor(getResources().getColor(R.color.green_1));
            submitButton.setText(R.string.pay_success_jump);

            // Each static instance is finished only when set, so the detail page opened afterwards
            // starts fresh instead of stacking on an old one.
            if (CommonBuyActivity.instance != null) {
                CommonBuyActivity.instance.finish();
            }
            if (PaperDetailActivity.instance != null) {
                PaperDetailActivity.instance.finish();
            }
            if (CourseDetailActivity.instance != null) {
                CourseDetailActivity.instance.finish();
            }
        } else if (payCode.equals("7000")) {
            titleText.setText(R.string.pay_failed);
            resultImage.setImageResource(R.mipmap.icon_pay_failed);
            resultText.setText(R.string.pay_failed);
            submitButton.setText(R.string.pay_failed_jump);
            resultText.setTextColor(getResources().getColor(R.color.red_0));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_submit_button:
                if (payCode.equals("9000")) {
                    // "type_paper" passes courseId under PaperDetailActivity.paperIdKey, while
                    // "type_course" passes it under "course_id".
                    if (orderType.equals("type_paper")) {
                        startActivity(new Intent(PayResultActivity.this,
                                PaperDetailActivity.class).putExtra(
                                PaperDetailActivity.paperIdKey, courseId));
                        finish();
                    } else if (orderType.equals("type_course")) {
                        startActivity(new Intent(PayResultActivity.this,
                                CourseDetailActivity.class).putExtra(
                                "course_id", courseId));
                        finish();
                    }

                    // This runs after the order-type check, so the toast appears on every success
                    // click, whether or not a detail page was opened.
                    ToastUtils.showToast(getString(R.string.pay_success_show_error));

                } else if (payCode.equals("7000")) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initViews, which uses payCode to choose the layout.
        orderType = getIntent().getStringExtra("order_type");
        courseId = getIntent().getStringExtra("course_id");
        payCode = getIntent().getStringExtra("pay_code");

        setContentView(R.layout.activity_pay_result);
        initViews();
    }
}
