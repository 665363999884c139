/*
 * List adapter for course rows. Each row shows a cover image, title, price or free label, and
 * online and offline labels. Views are recycled through a holder stored in the view's tag, and
 * autolayout scaling runs only on newly inflated rows.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.CourseItem2;
import com.facebook.drawee.view.SimpleDraweeView;

public class CourseClassifyAdapter extends BaseListAdapter {

    /**
     * Caches the row's child views, so recycled rows skip repeated findViewById lookups.
     */
    class CourseItemHolder {
        SimpleDraweeView coverImage;
        TextView titleText;
        TextView costText;
        TextView onlineText;
        TextView offlineText;

        TextView freeText;

        View splitLine;
    }

    public CourseClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int index, View view, final ViewGroup parent) {

        CourseItem2 item = (CourseItem2) items.get(index);
        CourseItemHolder holder;
        // A null view means a new row: it is inflated, its children are cached in a holder, and
        // the view is scaled once. Otherwise the holder comes from the tag.
        if (view == null) {
            holder = new CourseItemHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.course_classfy_item, null);
            holder.coverImage = (SimpleDraweeView) view.findViewById(R.id.id_course_classfy_item_image);
            holder.titleText = (TextView) view.findViewById(R.id.id_course_classfy_item_title);
            holder.onlineText = (TextView) view.findViewById(R.id.id_online_text);
            holder.offlineText = (TextView) view.findViewById(R.id.id_offline_text);
            holder.costText = (TextView) view.findViewById(R.id.id_course_classfy_item_cost);
            holder.freeText = (TextView) view.findViewById(R.id.id_course_classfy_item_free);
            holder.splitLine = (View) view.findViewById(R.id.id_split_line);
            view.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(view);
        } else {
            holder = (CourseItemHolder) view.getTag();
        }
        // The first row hides its top split line, so lines appear only between rows. Both branches
        // set visibility because recycled views keep their old state.
        if (index == 0) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        holder.coverImage.setImageURI(item.getCoverUrl());
        holder.titleText.setText(item.getTitle());
        // The price strings "0.00" and "0" show the free label. Any other price is shown with a
        // "￥" prefix, so "12.5" becomes "￥12.5".
        if (item.getPrice().equals("0.00")|| item.getPrice().equals("0")) {
            holder.freeText.setVisibility(View.VISIBLE);
            holder.costText.setVisibility(View.GONE);
        } else {
            holder.freeText.setVisibility(View.GONE);
            holder.costText.setVisibility(View.VISIBLE);
            holder.costText.setText("￥" + item.getPrice());
        }
        // A count of exactly "0" hides the label. Any other string, including "00", shows it.
        if (item.getOnlineCount().equals("0")){
            holder.onlineText.setVisibility(View.GONE);
        }else {
            holder.onlineText.setVisibility(View.VISIBLE);
        }
        if (item.getOfflineCount().equals("0")){
            holder.offlineText.setVisibility(View.GONE);
        }else {
            holder.offlineText.setVisibility(View.VISIBLE);
        }
        return view;
    }

}
