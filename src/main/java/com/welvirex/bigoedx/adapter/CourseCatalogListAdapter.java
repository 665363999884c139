/*
 * ListView adapter that draws the same lesson rows as the catalog adapter, from the
 * course_catlog_item_layout. Here the lesson list and the highlighted id are both fixed when the
 * adapter is built. Rows whose ClassifyItem id equals playingId get the green colour and the
 * playing icon, and the last row hides its divider.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.ClassifyItem;

import java.util.List;

public class CourseCatalogListAdapter extends BaseListAdapter {
	/**
	 * Set only by the constructor. The class has no setter, so showing another playing lesson
	 * needs a new adapter.
	 */
	private String playingId = "";

	public CourseCatalogListAdapter(Context context,
			List<ClassifyItem> catalogList, String id) {
		super(context);
		// The list goes straight into items without a notify call, since no view observes the
		// adapter yet. A null list counts as empty for getCount.
		items = catalogList;
		playingId = id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyItem temp = (ClassifyItem) items.get(position);
		CatalogListViewHolder holder = null;
		// The first inflation builds the holder and stores it in the tag. Later calls with a
		// recycled view fetch it back instead of searching the view tree again.
		if (convertView == null) {
			holder = new CatalogListViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.course_catlog_item_layout, null);
			holder.lessonNumberText = (TextView) convertView
					.findViewById(R.id.id_period_text);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.id_period_title_text);
			holder.playingIcon = (ImageView) convertView
					.findViewById(R.id.id_period_image);
			holder.divider = (View) convertView.findViewById(R.id.id_period_line);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (CatalogListViewHolder) convertView.getTag();
		}
		holder.lessonNumberText.setText("课时" + temp.getLessonNumber());
		holder.titleText.setText(temp.getTitle());
		// Colours and icon are reset in both branches, so a recycled row never keeps an earlier
		// highlight.
		if (temp.getId().equals(playingId)) {
			holder.playingIcon.setImageResource(R.mipmap.icon_course_catlog_playing);
			holder.lessonNumberText.setTextColor(context.getResources().getColor(R.color.green_1));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.green_1));
		}else {
			holder.playingIcon.setImageResource(R.mipmap.icon_course_catlog_play);
			holder.lessonNumberText.setTextColor(context.getResources().getColor(R.color.import_text_color));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.import_text_color));
		}
		// For a list of 3, only position 2 hides the divider, so no line is drawn under the final
		// lesson.
		if (position == items.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class CatalogListViewHolder {
		TextView lessonNumberText;
		TextView titleText;
		ImageView playingIcon;
		View divider;
	}

}
