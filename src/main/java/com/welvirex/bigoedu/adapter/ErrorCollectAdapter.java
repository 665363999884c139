/*
 * Binds ErrorPaperBean entries of mListData to rows showing an exam name and a count, caching the
 * row's two text views and divider in an ErrorCollectHolder tag. AutoUtils scaling runs once per
 * inflated row, and the divider is hidden only on the final row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.ErrorPaperBean;
import com.zhy.autolayout.utils.AutoUtils;

public class ErrorCollectAdapter extends BaseListAdapter {
	
	public ErrorCollectAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErrorCollectHolder holder = null;
		// Entries must be ErrorPaperBean; casting a null entry succeeds, which is why the null
		// check comes after this line.
		ErrorPaperBean model = (ErrorPaperBean) mListData.get(position);
		if(model == null) {
			convertView = null;
		}else{
			if(convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.error_collect_item_layout, null);
				holder = new ErrorCollectHolder();
				holder.name = (TextView) convertView.findViewById(R.id.id_error_collect_title);
				holder.count = (TextView) convertView.findViewById(R.id.id_error_collect_count);
				holder.splitLine = convertView.findViewById(R.id.id_split_line);
				convertView.setTag(holder);
				
				AutoUtils.autoSize(convertView);  //自动适配
			}else{
				holder = (ErrorCollectHolder) convertView.getTag();
			}
			// The else branch is needed because a recycled row that was once last would otherwise
			// keep its divider hidden.
			if(position == mListData.size() - 1) {
				holder.splitLine.setVisibility(View.GONE);
			}else{
				holder.splitLine.setVisibility(View.VISIBLE);
			}
			holder.name.setText(model.getExam_name());
			holder.count.setText(model.getExam_count());
		}
		return convertView;
	}
	
	class ErrorCollectHolder {
		TextView name;
		TextView count;
		View splitLine;
	}
}
