/*
 * List adapter for collected wrong-answer papers, where each row shows an ErrorPaperBean's exam
 * name and count. Rows are recycled through a view holder in the tag and are scaled by AutoUtils
 * when first inflated. The last row hides its split line.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.ErrorPaperBean;

public class ErrorCollectAdapter extends BaseListAdapter {
	
	public ErrorCollectAdapter(Context context) {
		super(context);
	}
	
	class ErrorCollectViewHolder {
		TextView title;
		TextView count;
		View splitLine;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErrorPaperBean bean = (ErrorPaperBean) items.get(position);

		// A null item returns a null view without binding anything.
		if (bean == null) {
			convertView = null;
		} else {
			ErrorCollectViewHolder holder = null;

			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.error_collect_item_layout, null);
				
				holder = new ErrorCollectViewHolder();
				
				holder.title = (TextView) convertView.findViewById(R.id.id_error_collect_title);
				holder.count = (TextView) convertView.findViewById(R.id.id_error_collect_count);
				holder.splitLine = (View) convertView.findViewById(R.id.id_split_line);
				
				convertView.setTag(holder);
				
				com.zhy.autolayout.utils.AutoUtils.auto(convertView);
			} else {
				holder = (ErrorCollectViewHolder) convertView.getTag();
			}

			// With 3 items only position 2 hides the divider. Visibility is set in both branches
			// because a recycled view may have come from the last row.
			if (position == items.size() - 1) {
				holder.splitLine.setVisibility(View.GONE);
			} else {
				holder.splitLine.setVisibility(View.VISIBLE);
			}

			holder.title.setText(bean.getExam_name());
			holder.count.setText(bean.getExam_count());
		}

		return convertView;
	}

}
