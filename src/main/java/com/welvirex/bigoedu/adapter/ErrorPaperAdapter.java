/*
 * Shows each ErrorPaperAlbumBean in mListData as a question row: its info's title is parsed as
 * HTML, and below it the correct options, built by formatCorrectAnswers, are shown unless the
 * question's title type id is "6". The answer layout is hidden or shown on each bind, and binding
 * is skipped for a null model or null info.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedu.entity.ErrorPaperInfoBean;
import com.welvirex.bigoedu.entity.OptionBean;
import com.welvirex.bigoedu.util.DensityUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperAdapter extends BaseListAdapter {

	public ErrorPaperAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Collects the zero-based indices of options whose is_right equals "1" and passes them in
	 * ascending order to DensityUtils.toAnswerString; for is_right values "0", "1", "1" the list
	 * is [1, 2]. A null options list or a null is_right throws NullPointerException.
	 */
	private String formatCorrectAnswers(ErrorPaperInfoBean bean) {
		int size = bean.getOptions().size();
		List<Integer> list = new ArrayList<Integer>();
		for(int i=0; i<size; i++) {
			if(((OptionBean) bean.getOptions().get(i)).getIs_right().equals("1")) {
				list.add(Integer.valueOf(i));
			}
		}
		return DensityUtils.toAnswerString(list);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErrorPaperHolder holder = null;
		ErrorPaperAlbumBean model = (ErrorPaperAlbumBean) mListData.get(position);
		if(convertView == null) {
			holder = new ErrorPaperHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.error_paper_album_item_layout, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.id_error_paper_item_title);
			holder.answerView = (TextView) convertView.findViewById(R.id.id_error_paper_item_answer);
			holder.answerLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_answer_layout);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);
			AutoUtils.autoSize(convertView);
		}else{
			holder = (ErrorPaperHolder) convertView.getTag();
		}
		if(model != null && model.getInfo() != null) {
			Spanned spanned = Html.fromHtml(model.getInfo().getTitle());
			holder.titleView.setText(spanned);
			// Both branches set visibility so a recycled row that hid the answers for a type "6"
			// question shows them again.
			if(model.getInfo().getTitle_type_id().equals("6")) {
				holder.answerLayout.setVisibility(View.GONE);
			}else{
				holder.answerLayout.setVisibility(View.VISIBLE);
				holder.answerView.setText(formatCorrectAnswers(model.getInfo()));
			}
		}
		return convertView;
	}
	
	class ErrorPaperHolder {
		AutoLinearLayout answerLayout;
		TextView titleView;
		TextView answerView;
		View splitLine;
	}
}
