/*
 * ListView adapter for the right-hand sub-category list. Each CourseSubCategory shows its name, in
 * green when isSelected is true and in the normal text colour otherwise. A holder in the row's tag
 * caches the title view.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.CourseSubCategory;

public class CourseClassifyRightAdapter extends BaseListAdapter {

	public CourseClassifyRightAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseSubCategory temp = (CourseSubCategory) items.get(position);
		RightViewHolder holder = null;
		if (convertView == null) {
			holder = new RightViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.course_classfy_right_layout, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.id_course_classfy_right_title);
			convertView.setTag(holder);
		} else {
			holder = (RightViewHolder) convertView.getTag();
		}
		holder.title.setText(temp.getName());
		// The colour is set in both cases, so a recycled row that was selected is cleared when it
		// shows an unselected sub-category.
		if (temp.isSelected()) {
			holder.title.setTextColor(context.getResources().getColor(R.color.green_1));
		} else {
			holder.title.setTextColor(context.getResources().getColor(R.color.import_text_color));
		}
		return convertView;
	}

	class RightViewHolder {
		TextView title;
	}

}
