/*
 * Keeps every link inside the WebView: URLs whose scheme is "bigo" go to the activity's handleUrl,
 * and all others load in the same view.
 */
package com.welvirex.bigoedx.viewimpl;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BigoWebViewClient extends WebViewClient {

    final WebViewActivity activity;

    BigoWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme.equals("bigo")) {
            activity.handleUrl(url);
        } else {
            view.loadUrl(url);
        }
        // Returning true tells WebView that the URL was handled here in both branches.
        return true;
    }
}
