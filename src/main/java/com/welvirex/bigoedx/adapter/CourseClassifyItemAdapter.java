/*
 * ListView adapter for the course rows of a category. Each CourseItem2 shows a cover image loaded
 * from its URL, a title, either a price or a free label, and online and offline tags. Everything
 * comes from the item's string fields. Child views are cached in a holder kept in each row's tag.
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

public class CourseClassifyItemAdapter extends BaseListAdapter {

	public CourseClassifyItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseItem2 temp = (CourseItem2) items.get(position);
		ClassifyItemViewHolder holder = null;
		// The layout is inflated and looked up only for a new row. Recycled rows take their holder
		// from the tag.
		if (convertView == null) {
			holder = new ClassifyItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.course_classfy_item, null);
			holder.coverImage = (SimpleDraweeView) convertView
					.findViewById(R.id.id_course_classfy_item_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.id_course_classfy_item_title);
			holder.onlineText = (TextView) convertView.findViewById(R.id.id_online_text);
			holder.offlineText = (TextView) convertView.findViewById(R.id.id_offline_text);
			holder.costText = (TextView) convertView
					.findViewById(R.id.id_course_classfy_item_cost);
			holder.freeText = (TextView) convertView
					.findViewById(R.id.id_course_classfy_item_free);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (ClassifyItemViewHolder) convertView.getTag();
		}
		holder.coverImage.setImageURI(temp.getCoverUrl());
		holder.title.setText(temp.getTitle());
		// Price is compared as text. "0.00" or "0" shows the free label and hides the price. Any
		// other string, such as "12.50", shows the price as "￥12.50".
		if (temp.getPrice().equals("0.00") || temp.getPrice().equals("0")) {
			holder.freeText.setVisibility(View.VISIBLE);
			holder.costText.setVisibility(View.GONE);
		}else {
			holder.freeText.setVisibility(View.GONE);
			holder.costText.setVisibility(View.VISIBLE);
			// The price string is shown as given, with only the currency sign added in front.
			holder.costText.setText("￥" + temp.getPrice());
		}
		// Each flag is compared with "0": "0" hides the tag and any other value shows it. Both
		// branches set visibility, so a recycled row drops the previous course's tags.
		if (temp.getOnline().equals("0")) {
			holder.onlineText.setVisibility(View.GONE);
		} else {
			holder.onlineText.setVisibility(View.VISIBLE);
		}
		if (temp.getOffline().equals("0")) {
			holder.offlineText.setVisibility(View.GONE);
		} else {
			holder.offlineText.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ClassifyItemViewHolder {
		SimpleDraweeView coverImage;
		TextView title;
		TextView onlineText;
		TextView offlineText;
		TextView costText;
		TextView freeText;
	}
}
