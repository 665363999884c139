/*
 * Handles a click on one hot-course banner built by CourseClassifyAdapter. It reads the banner's
 * value type and opens a web view, a course detail or a paper detail screen, passing the banner
 * value as that screen's extra. Activities are started through the adapter's context field.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedu.entity.BannerDetailBean;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.welvirex.bigoedu.viewimpl.PaperDetailActivity;
import com.welvirex.bigoedu.viewimpl.WebViewActivity;

import java.util.List;

class BannerClickListener2 implements View.OnClickListener{

    final CourseClassifyAdapter adapter;
    final List<BannerDetailBean> banners;
    /**
     * This index into banners is fixed at construction, but the list is read again on every click,
     * so the banner shown is whatever sits at this index then.
     */
    final int position;

    BannerClickListener2(CourseClassifyAdapter adapter, List<BannerDetailBean> hotCourseBeans, int bannerPosition) {
        this.adapter = adapter;
        banners = hotCourseBeans;
        position = bannerPosition;
    }

    @Override
    public void onClick(View view) {

        // Java switches on the string's content: "1" opens the web view, "2" the course detail
        // with the value as course id, and "3" the paper detail keyed by paperIdKey. Any other
        // type does nothing, and a null type throws NullPointerException.
        switch (banners.get(position).getBanner_value_type()) {
            case "1":
                adapter.context.startActivity(new Intent(adapter.context, WebViewActivity.class)
                        .putExtra("webview_rul", banners.get(position).getBanner_value()));
                break;
            case "2":
                adapter.context.startActivity(new Intent(adapter.context, CourseDetailActivity.class)
                        .putExtra("course_id", banners.get(position).getBanner_value()));
                break;
            case "3":
                adapter.context.startActivity(new Intent(adapter.context, PaperDetailActivity.class)
                        .putExtra(PaperDetailActivity.paperIdKey, banners.get(position).getBanner_value()));
                break;
        }
    }
}
