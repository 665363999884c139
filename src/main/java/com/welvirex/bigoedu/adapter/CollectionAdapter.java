/*
 * Binds each HasBuyBean in the inherited mListData to a collection row showing a cover image, the
 * name and the video count with a unit suffix. Rows are recycled through a CollectionHolder stored
 * as the view's tag, so view lookups and AutoUtils scaling happen only when a row is first
 * inflated.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.HasBuyBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class CollectionAdapter extends BaseListAdapter {

	public CollectionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionHolder holder = null;

		// Each entry of mListData must be a HasBuyBean; any other type fails this cast with a
		// ClassCastException.
		HasBuyBean model = (HasBuyBean) mListData.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.collection_item_layout, null);
			holder = new CollectionHolder();
			holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.id_collect_item_course_image);
			holder.title = (TextView) convertView.findViewById(R.id.id_collect_item_course_title);
			holder.time = (TextView) convertView.findViewById(R.id.id_collect_item_course_time);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);
			AutoUtils
					.autoSize(convertView);
		} else {
			holder = (CollectionHolder) convertView.getTag();
		}
		// Only the last row hides its divider; the else branch restores it because a recycled view
		// may have been the last row before.
		if (position == mListData.size() - 1) {
			holder.splitLine.setVisibility(View.GONE);
		} else {
			holder.splitLine.setVisibility(View.VISIBLE);
		}
		holder.cover.setImageURI(model.getMobile_min_cover());
		holder.title.setText(model.getName());
		holder.time.setText(model.getVideo_count() + "课时");
		return convertView;
	}

	class CollectionHolder {
		SimpleDraweeView cover;
		TextView title;
		TextView time;
		View splitLine;
	}

}
