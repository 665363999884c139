/*
 * List adapter that draws CourseItemBean rows from BaseListAdapter's mListData. Each row shows a
 * cover, a name, a price or free tag, and online and offline markers, with a split line above
 * every row except the first. A ViewHolder stored as the view tag lets recycled rows skip
 * inflation and view lookups.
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

public class CourseClassifyAdapter2 extends BaseListAdapter<CourseItemBean> {

	public CourseClassifyAdapter2(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		CourseItemBean bean = mListData.get(position);
		// Only newly inflated rows are scaled with AutoUtils; recycled rows already carry their
		// holder and their scaling.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.course_classfy_item, null);
			holder.image = (SimpleDraweeView) convertView.findViewById(R.id.id_course_classfy_item_image);
			holder.title = (TextView) convertView.findViewById(R.id.id_course_classfy_item_title);
			holder.onlineText = (TextView) convertView.findViewById(R.id.id_online_text);
			holder.offlineText = (TextView) convertView.findViewById(R.id.id_offline_text);
			holder.costText = (TextView) convertView.findViewById(R.id.id_course_classfy_item_cost);
			holder.freeText = (TextView) convertView.findViewById(R.id.id_course_classfy_item_free);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every visibility is set in both branches because a recycled row still carries the state
		// of the row it last showed.
		if (position == 0) {
			holder.splitLine.setVisibility(View.GONE);
		} else {
			holder.splitLine.setVisibility(View.VISIBLE);
		}
		holder.image.setImageURI(bean.getMobile_min_cover());
		holder.title.setText(bean.getName());
		// Only the exact strings "0.00" and "0" count as free; a price of "0.0" would be shown as
		// "￥0.0".
		if (bean.getPromote_price().equals("0.00") || bean.getPromote_price().equals("0")) {
			holder.freeText.setVisibility(View.VISIBLE);
			holder.costText.setVisibility(View.GONE);
		} else {
			holder.freeText.setVisibility(View.GONE);
			holder.costText.setVisibility(View.VISIBLE);
			holder.costText.setText("￥" + bean.getPromote_price());
		}
		// Flags equal to "0" hide their marker and any other value shows it; the flags must not be
		// null.
		if (bean.getOnline().equals("0")) {
			holder.onlineText.setVisibility(View.GONE);
		} else {
			holder.onlineText.setVisibility(View.VISIBLE);
		}
		if (bean.getOffline().equals("0")) {
			holder.offlineText.setVisibility(View.GONE);
		} else {
			holder.offlineText.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView image;
		TextView title;
		TextView costText;
		TextView freeText;
		TextView onlineText;
		TextView offlineText;
		View splitLine;
	}
	
	
}
