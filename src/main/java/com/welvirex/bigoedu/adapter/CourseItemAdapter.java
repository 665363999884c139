/*
 * Renders course rows from BaseListAdapter's mListData, each with a cover image, a name, a free or
 * price label, and online and offline tags. Each row's labels and tags come from string fields on
 * its CourseItemBean, tested by exact text.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.CourseItemBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class CourseItemAdapter extends BaseListAdapter {

    public CourseItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A non-CourseItemBean item in the list makes this cast throw ClassCastException.
        CourseItemBean courseItemBean = (CourseItemBean) mListData.get(position);
        CourseItemViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new CourseItemViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.course_classfy_item, null);
            viewHolder.coverImage = (SimpleDraweeView) convertView.findViewById(R.id.id_course_classfy_item_image);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.id_course_classfy_item_title);
            viewHolder.onlineText = (TextView) convertView.findViewById(R.id.id_online_text);
            viewHolder.offlineText = (TextView) convertView.findViewById(R.id.id_offline_text);
            viewHolder.costText = (TextView) convertView.findViewById(R.id.id_course_classfy_item_cost);
            viewHolder.freeText = (TextView) convertView.findViewById(R.id.id_course_classfy_item_free);

            convertView.setTag(viewHolder);
            // Scaled once here; recycled rows are already scaled, so the call stays in the null
            // branch.
            AutoUtils.auto(convertView);
        } else {
            viewHolder = (CourseItemViewHolder) convertView.getTag();
        }

        // The cover URI is set on every bind, so a recycled row always shows this item's cover
        // request.
        viewHolder.coverImage.setImageURI(courseItemBean.getMobile_min_cover());
        viewHolder.titleText.setText(courseItemBean.getName());

        // Only "0.00" and "0" mean free; for "15" the cost label reads "￥15". Null prices throw
        // NullPointerException, because equals is called on the value.
        if (courseItemBean.getPromote_price().equals("0.00") || courseItemBean.getPromote_price().equals("0")) {
            viewHolder.freeText.setVisibility(View.VISIBLE);
            viewHolder.costText.setVisibility(View.GONE);
        } else {
            viewHolder.freeText.setVisibility(View.GONE);
            viewHolder.costText.setVisibility(View.VISIBLE);
            viewHolder.costText.setText("￥" + courseItemBean.getPromote_price());
        }

        // The online and offline tags are decided separately: only an exact "0" hides a tag, and
        // any other value such as "1" shows it, so both tags can appear together.
        if (courseItemBean.getOnline().equals("0")) {
            viewHolder.onlineText.setVisibility(View.GONE);
        } else {
            viewHolder.onlineText.setVisibility(View.VISIBLE);
        }
        if (courseItemBean.getOffline().equals("0")) {
            viewHolder.offlineText.setVisibility(View.GONE);
        } else {
            viewHolder.offlineText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class CourseItemViewHolder {

        SimpleDraweeView coverImage;
        TextView titleText;
        TextView onlineText;
        TextView offlineText;
        TextView costText;
        TextView freeText;
    }
}
