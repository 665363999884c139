/*
 * Opens a screen chosen by the banner's value type when its image is tapped, passing the banner's
 * value as the intent extra. BannerPagerAdapter creates one listener per page and supplies the
 * context through its package-visible field.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.WebViewActivity;

/**
 * banner点击监听器
 */
class BannerClickListener implements View.OnClickListener {

    private final BannerPagerAdapter owner;
    private final BannerDetailBean banner;

    BannerClickListener(BannerPagerAdapter owner, BannerDetailBean banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // Switching on a String compares with equals. A null type throws NullPointerException, and
        // any type other than "1", "2" or "3" opens nothing.
        switch(this.banner.getBanner_value_type()){
            case "1":
                // Type "1" opens WebViewActivity with the value under the "webview_rul" key. Type
                // "2" opens CourseDetailActivity with it under "course_id".
                this.owner.context.startActivity(new Intent(this.owner.context, WebViewActivity.class)
                        .putExtra("webview_rul", this.banner.getBanner_value()));
                break;
            case "2":
                this.owner.context.startActivity(new Intent(this.owner.context, CourseDetailActivity.class)
                        .putExtra("course_id", this.banner.getBanner_value()));
                break;
            case "3":
                this.owner.context.startActivity(new Intent(this.owner.context, PaperDetailActivity.class)
                        .putExtra(PaperDetailActivity.paperIdKey,this.banner.getBanner_value()));
                break;
        }
    }
}
