/*
 * Handles a tap on one banner image by starting an activity chosen by the banner's type string,
 * passing the banner's target as the extra that screen reads.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedx.entity.BannerItem;
import com.welvirex.bigoedx.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedx.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedx.viewimpl.WebViewActivity;

class BannerClickListener implements View.OnClickListener{
    final BannerAdapter adapter;
    final BannerItem banner;
    BannerClickListener(BannerAdapter adapter,BannerItem banner){
        this.adapter=adapter;
        this.banner=banner;
    }
    @Override
    public void onClick(View view) {
        // Type "1" opens WebViewActivity with the target under the key "webview_rul", "2" opens
        // CourseDetailActivity under "course_id", and "3" opens PaperDetailActivity under its
        // paperIdKey; any other type does nothing.
        switch(banner.getType()){
            case "1"://webview
                adapter.context.startActivity(new Intent(adapter.context, WebViewActivity.class).putExtra("webview_rul",banner.getTarget()));
                break;
            case "2"://course
                adapter.context.startActivity(new Intent(adapter.context,CourseDetailActivity.class).putExtra("course_id",banner.getTarget()));
                break;
            case "3"://paper
                adapter.context.startActivity(new Intent(adapter.context, PaperDetailActivity.class).putExtra(PaperDetailActivity.paperIdKey,banner.getTarget()));
                break;
            default:
                break;
        }
    }
}
