/*
 * ListView adapter for a list of question types. Each QuestionTypeBean becomes a row showing its
 * type name with a split line below it, and a holder cached in the tag avoids repeated view
 * lookups.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.QuestionTypeBean;

public class CourseRelateAdapter extends BaseListAdapter {

	public CourseRelateAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionTypeBean temp = (QuestionTypeBean) items.get(position);
		RelateViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_course_relate_item_layout, null);
			holder = new RelateViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.id_main_course_item_title);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (RelateViewHolder) convertView.getTag();
		}
		holder.title.setText(temp.getTypeName());
		// The last row hides its split line and all others show it. With 4 items, only position 3
		// is GONE.
		if (position == items.size() - 1) {
			holder.splitLine.setVisibility(View.GONE);
		} else {
			holder.splitLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class RelateViewHolder {
		TextView title;
		View splitLine;
	}
}
