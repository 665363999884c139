/*
 * Shows web content passed in by intent extras, either a URL or an HTML string, with the URL
 * taking precedence when both are given. JavaScript is enabled and page loading goes through a
 * BigoUrlWebViewClient bound to this activity. The back key walks the WebView history before
 * closing the screen. handleUrl maps a URL's host to the pay, course or paper screens and reads
 * the ids from query parameters.
 */
package com.welvirex.bigoedu.viewimpl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.view.ProgressWebView;

/**
 * WebView 显示内容界面
 *
 */
public class WebViewActivity extends BaseActivity {

    // webView Url
    private String url;

    // WebView HTML
    private String html = "";

    // WebView Title
    private String title = "";

    // WebView对象
    private ProgressWebView webView;

    // 左上角返回按钮
    private ImageView backButton;

    // WebView中部标题
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // 获取跳转传入信息
        url = getIntent().getStringExtra("webview_rul");
        // The key is "webview_rul" as spelled, so callers must use that exact string. A missing
        // extra makes the field null, replacing its "" default.
        title = getIntent().getStringExtra("webview_title");
        html = getIntent().getStringExtra("webview_html");

        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_title_back);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        titleText = (TextView) findViewById(R.id.id_common_title_text_center);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        webView = (ProgressWebView) findViewById(R.id.id_webview);

        loadContent();
    }

    /**
     * WebView 加载内容
     */
    private void loadContent() {
        // 支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // 设置WebView
        webView.setWebViewClient(new BigoUrlWebViewClient(this));

        // 加载URL
        if (url != null) {
            // A non-null url wins even when HTML was also passed.
            webView.loadUrl(url);
        } else {
            // 加载HTML
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            try {
                // Any exception thrown here is printed and ignored, leaving the page blank.
                webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.common_title_back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isConsumed;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: after following two links, the first two back presses step back through
            // them and the third closes the screen.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            isConsumed = true;
        } else {
            isConsumed = super.onKeyUp(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * 根据链接的host跳转对应页面
     */
    void handleUrl(String url) {
        // The host picks the target page. A URL without a host gives null, which falls to the
        // default case.
        String path = Uri.parse(url).getHost();
        // A switch on a null String throws NullPointerException, hence the mapping to "".
        switch (path == null ? "" : path) {
        case "pay":
            String type = Uri.parse(url).getQueryParameter("type");
            // A missing "type" query parameter is ignored. Values other than "course" and "paper"
            // are ignored.
            if ("course".equals(type)) {
                String courseid = Uri.parse(url).getQueryParameter("courseid");
                // Example: a URL with host pay and query type=course&courseid=12 opens
                // CommonBuyActivity with order_type "type_course" and order_id "12".
                startActivity(new Intent(this, CommonBuyActivity.class)
                        .putExtra("order_type", "type_course")
                        .putExtra("order_id", courseid));
            } else if ("paper".equals(type)) {
                String paperid = Uri.parse(url).getQueryParameter("paperid");
                startActivity(new Intent(this, CommonBuyActivity.class)
                        .putExtra("order_type", "type_paper")
                        .putExtra("order_id", paperid));
            }
            break;
        case "course":
            // A missing courseid parameter is passed on as a null extra.
            String courseid = Uri.parse(url).getQueryParameter("courseid");
            startActivity(new Intent(this, CourseDetailActivity.class)
                    .putExtra("course_id", courseid));
            break;
        case "paper":
            String paperid = Uri.parse(url).getQueryParameter("paperid");
            // The paper screen takes its key from PaperDetailActivity.paperIdKey, while the other
            // cases use literal keys.
            startActivity(new Intent(this, PaperDetailActivity.class)
                    .putExtra(PaperDetailActivity.paperIdKey, paperid));
            break;
        // Any other host leads to no navigation.
        default:

            break;
        }
    }
}
