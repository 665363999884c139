/*
 * ListView adapter for a course's lesson list. Each ClassifyItem becomes a row with a lesson
 * label, a title, a play icon and a divider. The row whose id equals playingId is drawn green with
 * the playing icon. setPlayingId changes that id and redraws, so the highlight can move without
 * replacing the list.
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

public class CourseCatalogAdapter extends BaseListAdapter {
	/**
	 * Id of the row to highlight, compared with equals against each item's id on every getView.
	 */
	private String playingId = "";

	public CourseCatalogAdapter(Context context) {
		super(context);
	}

	public void setPlayingId(String id) {
		playingId = id;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyItem temp = (ClassifyItem) items.get(position);
		CatalogViewHolder holder = null;
		// A row is inflated and its child views are looked up only once, then cached in the view's
		// tag. Recycled rows reuse the holder, and the autolayout call runs only on first
		// inflation.
		if (convertView == null) {
			holder = new CatalogViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.course_catlog_item_layout, null);
			holder.lessonNumberText = (TextView) convertView
					.findViewById(R.id.id_period_text);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.id_period_title_text);
			holder.playingIcon = (ImageView) convertView
					.findViewById(R.id.id_period_image);
			holder.divider = convertView.findViewById(R.id.id_period_line);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (CatalogViewHolder) convertView.getTag();
		}
		// A fixed text label is prefixed to the item's lesson number.
		holder.lessonNumberText.setText("课时" + temp.getLessonNumber());
		holder.titleText.setText(temp.getTitle());
		// Both branches set the icon and both text colours. Without that, a recycled row that was
		// highlighted would stay green while showing another lesson.
		if (temp.getId().equals(playingId)) {
			holder.playingIcon.setImageResource(R.mipmap.icon_course_catlog_playing);
			holder.lessonNumberText.setTextColor(context.getResources().getColor(R.color.green_1));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.green_1));
		}else {
			holder.playingIcon.setImageResource(R.mipmap.icon_course_catlog_play);
			holder.lessonNumberText.setTextColor(context.getResources().getColor(R.color.import_text_color));
			holder.titleText.setTextColor(context.getResources().getColor(R.color.import_text_color));
		}
		// Only the last row hides its divider. With 5 items, position 4 gets GONE and positions 0
		// to 3 get VISIBLE. Visibility is set every time because rows are recycled.
		if (position == items.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		}else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class CatalogViewHolder {
		TextView lessonNumberText;
		TextView titleText;
		ImageView playingIcon;
		View divider;
	}

}
