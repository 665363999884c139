/*
 * ListView adapter for the left-hand category column. Each Category shows its name, and the row's
 * look depends on the item's isSelected flag. The adapter never changes that flag itself. The
 * caller updates the Category objects and then refreshes the list, through setItems or
 * notifyDataSetChanged, to move the selection.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.Category;
import com.zhy.autolayout.AutoRelativeLayout;

public class CourseClassifyLeftAdapter extends BaseListAdapter {

	public CourseClassifyLeftAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Category tempCategory = (Category) items.get(position);
		LeftViewHolder holder;
		// A holder with the title, image and layout is built on first inflation and kept in the
		// tag for recycled rows.
		if (convertView == null) {
			holder = new LeftViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.course_classfy_left_layout, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.id_course_classfy_left_image);
			holder.title = (TextView) convertView
					.findViewById(R.id.id_course_classfy_left_title);
			holder.layout = (AutoRelativeLayout) convertView
					.findViewById(R.id.id_layout);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (LeftViewHolder) convertView.getTag();
		}
		holder.title.setText(tempCategory.getName());
		// A selected row gets a white background on both the layout and the title, green text and
		// a visible indicator image. Other rows get the click_white_bg colour and the normal text
		// colour, and the image is GONE. Every property is set in both branches because views are
		// recycled.
		if (tempCategory.isSelected()) {
			holder.layout.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.title.setTextColor(context.getResources().getColor(
					R.color.green_1));
			holder.title.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.layout.setBackgroundColor(context.getResources().getColor(
					R.color.click_white_bg));
			holder.title.setTextColor(context.getResources().getColor(
					R.color.import_text_color));
			holder.title.setBackgroundColor(context.getResources().getColor(
					R.color.click_white_bg));
			holder.image.setVisibility(View.GONE);
		}
		return convertView;
	}

	class LeftViewHolder {
		TextView title;
		ImageView image;
		AutoRelativeLayout layout;
	}

}
