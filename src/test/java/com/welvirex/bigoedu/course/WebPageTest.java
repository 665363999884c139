package com.welvirex.bigoedu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.webkit.WebView;

import com.welvirex.bigoedu.AppTestBase;
import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.viewimpl.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** The web page viewer and its bigo:// links. */
public class WebPageTest extends AppTestBase {

    @Test
    public void viewerLoadsTheGivenPageOrHtml() {
        String url = server.getBaseUrl() + "static/page/about.html";   // as a type 1 banner passes it
        // The url extra is read under the key "webview_rul", and it must reach loadUrl unchanged.
        assertEquals(url, webView(viewer(new Intent().putExtra("webview_rul", url))).getLastLoadedUrl());
        WebViewActivity html = viewer(new Intent().putExtra("webview_html", "<p>课程介绍</p>").putExtra("webview_title", "图文详情"));
        assertEquals("图文详情", texts(html.findViewById(R.id.id_common_title_text_center)).trim());
        // Html given under "webview_html" goes through loadDataWithBaseURL, and "webview_title"
        // fills the centered title bar.
        assertEquals("<p>课程介绍</p>", webView(html).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void bigoLinksOpenTheCourseThePaperOrTheBuyScreen() {
        WebViewActivity web = viewer(new Intent().putExtra("webview_rul", server.getBaseUrl() + "static/page/about.html"));
        assertEquals("CourseDetailActivity course_id=3", open(web, "bigo://course?courseid=3", "course_id"));
        assertEquals("PaperDetailActivity paper_id=1001", open(web, "bigo://paper?paperid=1001", "paper_id"));
        // Both pay forms open CommonBuyActivity, and only order_type tells the course and paper
        // orders apart.
        assertEquals("CommonBuyActivity order_type=type_course", open(web, "bigo://pay?type=course&courseid=7", "order_type"));
        assertEquals("CommonBuyActivity order_type=type_paper", open(web, "bigo://pay?type=paper&paperid=1002", "order_type"));
        // A pay link without its type, and a link without a host, open nothing
        assertNull(open(web, "bigo://pay?courseid=7", "order_type"));
        assertNull(open(web, "bigo:pay", "order_type"));
        // A plain http link starts no screen, so open returns null and the result is ignored. The
        // viewer loads the page in place instead.
        open(web, server.getBaseUrl() + "static/page/terms.html", "");
        assertEquals(server.getBaseUrl() + "static/page/terms.html", webView(web).getLastLoadedUrl());
    }

    /** Follows a link in the page as the viewer's WebViewClient does; returns the screen it starts. */
    private static String open(WebViewActivity web, String url, String extra) {
        WebView view = web.findViewById(R.id.id_webview);
        // The return value of shouldOverrideUrlLoading is ignored, and only the started activity
        // is checked.
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        Intent next = Shadows.shadowOf(web).getNextStartedActivity();
        // The greedy ".*\\." strips the package, so
        // "com.welvirex.bigoedu.viewimpl.CourseDetailActivity" becomes "CourseDetailActivity",
        // giving "CourseDetailActivity course_id=3". The next started activity is consumed on each
        // call, so one link never sees another's start.
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + extra + "=" + next.getStringExtra(extra);
    }

    private static WebViewActivity viewer(Intent intent) {
        // setup() runs the full lifecycle, so the start page or html is already loaded when the
        // test reads the shadow.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView webView(WebViewActivity web) {
        return Shadows.shadowOf((WebView) web.findViewById(R.id.id_webview));
    }
}
