/*
 * Shows a web page in a ProgressWebView with JavaScript enabled, taking the address and title from
 * the launching intent's "webview_rul" and "webview_title" extras. The back key steps through page
 * history before closing the screen.
 */
package com.welvirex.bigoedu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.view.ProgressWebView;

public class WebViewActivity extends BaseActivity{

    private ImageView backImage;
    private TextView titleText;
    private ProgressWebView webView;

    private String url;
    private String title = "";

    private void initViews(){
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        backImage.setOnClickListener(this);
        backImage.setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(title);

        // WebView加载web资源
        webView = (ProgressWebView) findViewById(R.id.id_webview);
        initWebView();

    }

    private void initWebView(){
        WebSettings webSettings=webView.getSettings();
        //启用javascript
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new ProgressWebViewClient(WebViewActivity.this));
        // Without the address extra the view is left as it is and nothing is loaded.
        if (url != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.id_title_back_image:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_web_view);
        // Both extras are read before initViews, which uses the title for the header and the
        // address for loadUrl.
        url = this.getIntent().getStringExtra("webview_rul");
        title = this.getIntent().getStringExtra("webview_title");
            initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so once the history is used up the screen closes
        // through finish rather than the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){//  表示按返回键时的操作
            if (webView.canGoBack()) {
                webView.goBack();//  后退
            } else {
                finish();
            }

            return true;//  已处理
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
