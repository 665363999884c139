/*
 * Shows a titled page in a ProgressWebView, opened from either a URL or a raw HTML string passed
 * in the intent. onCreate reads the extras. initTitleBar then binds the title bar and calls
 * initWebView, which enables JavaScript, sets a BigoWebViewClient, and loads the URL when present
 * or the HTML otherwise. The back key steps back through the page history before closing the
 * screen.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.BaseActivity;
import com.welvirex.bigoedu.view.ProgressWebView;

public class WebViewActivity extends BaseActivity{
	
	private ImageView titleBackView;
	private TextView titleText;
	private ProgressWebView webView;
	private String title = "";
	/**
	 * url stays null when the "webview_rul" extra is missing, and that null is what makes
	 * initWebView load html instead.
	 */
	private String url;
	private String html = "";
	
	
	private void handleUrl(String urlStr){
		String host = Uri.parse(urlStr).getHost();
		String id;
		switch (host) {
		case "course":
			id = Uri.parse(urlStr).getQueryParameter("courseid");
			Intent intent = new Intent(this,CourseDetailActivity.class);
			intent.putExtra("course_id", id);
			startActivity(intent);
			break;
		case "paper":
			id = Uri.parse(urlStr).getQueryParameter("paperid");
			Intent intent2 = new Intent(this,PaperDetailActivity.class);
			intent2.putExtra(PaperDetailActivity.paperIdKey, id);
			startActivity(intent2);
			break;
		case "pay":
			String type = Uri.parse(urlStr).getQueryParameter("type");
			if(type.equals("course")){
				id = Uri.parse(urlStr).getQueryParameter("courseid");
				Intent intent3 = new Intent(this,CommonBuyActivity.class);
				intent3.putExtra("order_type", "type_course");
				intent3.putExtra("order_id", id);
				startActivity(intent3);
			}
			else if(type.equals("paper")){
				id = Uri.parse(urlStr).getQueryParameter("paperid");
				Intent intent3 = new Intent(this,CommonBuyActivity.class);
				intent3.putExtra("order_type", "type_paper");
				intent3.putExtra("order_id", id);
				startActivity(intent3);
			}
			break;
		default:
			break;
		}
		
	}
	
	private void initTitleBar() {
		titleBackView = (ImageView) findViewById(R.id.common_title_back);
		titleBackView.setOnClickListener(this);
		titleBackView.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.id_common_title_text_center);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		webView = (ProgressWebView) findViewById(R.id.id_webview);
		initWebView();
	}
	
	private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BigoWebViewClient(this));
		if(url != null){
	        webView.loadUrl(url);
		}
		else{
			webView.getSettings().setDefaultTextEncodingName("utf-8") ;
			try {
				// The HTML string is loaded as text/html in UTF-8, matching the default encoding
				// set just above. An exception here is only printed.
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
			this.finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		url = getIntent().getStringExtra("webview_rul");
		// getStringExtra returns null for a missing key, so absent title or html extras replace
		// the empty defaults with null.
		title = getIntent().getStringExtra("webview_title");
		html = getIntent().getStringExtra("webview_html");
		initTitleBar();
	}
	
	/**
	 * Back navigates the page history first. For example, after following two links it takes two
	 * presses to return to the first page and a third to close the screen.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(webView.canGoBack()){
				webView.goBack();
			}
			else{
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
