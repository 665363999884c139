/*
 * WebView client that keeps all navigation in the app. URLs with the bigo scheme go to the
 * activity's handleUrl, and every other URL loads in the same WebView.
 */
package com.welvirex.bigoedu.viewimpl;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BigoUrlWebViewClient extends WebViewClient {
    private final WebViewActivity activity;

    BigoUrlWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Uri.parse(url).getScheme().equals("bigo")) {
            activity.handleUrl(url);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView that the URL was handled here.
        return true;
    }
}
