/*
 * A WebView with a 3-px horizontal ProgressBar pinned to the top of the visible area. The
 * constructor installs a chrome client that shows the bar and sets its progress while loading, and
 * hides it at 100. A caller that sets another WebChromeClient replaces this one, and the bar then
 * stops updating.
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 顶部带进度条的WebView
 * 
 *	
 */
public class ProgressWebView extends WebView {
	private ProgressBar progressBar;
	@SuppressWarnings("deprecation")
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null,android.R.attr.progressBarStyleHorizontal);
		// WebView lays out children with absolute positions. The bar spans the full width, is 3 px
		// tall, and sits at 0, 0.
		AbsoluteLayout.LayoutParams a = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0);
		progressBar.setLayoutParams(a);
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient());
	}
	
	/**
	 * 监听WebView滚动
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		// Moving the bar to the current scroll offset keeps it at the top of what is on screen as
		// the content scrolls.
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	public class ProgressChromeClient extends WebChromeClient{
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if(newProgress == 100){
				progressBar.setVisibility(View.GONE);
			}else{
				if(progressBar.getVisibility() == View.GONE){
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
		
	 
	}

}
