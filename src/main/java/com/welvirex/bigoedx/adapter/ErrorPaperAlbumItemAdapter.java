/*
 * List adapter for wrong-answer items. Each row shows an ErrorPaperAlbumBean's question title and,
 * unless its title type is "6", the labels of its correct options. Rows are recycled through a
 * holder in the tag and scaled by AutoUtils when first inflated.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.ErrorPaperAlbumBean;
import com.welvirex.bigoedx.entity.ErrorPaperInfo;
import com.welvirex.bigoedx.entity.OptionBean;
import com.welvirex.bigoedx.util.CommonUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrorPaperAlbumItemAdapter extends BaseListAdapter {

	public ErrorPaperAlbumItemAdapter(Context context) {
		super(context);
	}

	class ErrorPaperAlbumViewHolder {
		TextView title;
		TextView answer;
		View splitLine;
		AutoLinearLayout answerLayout;
	}

	/**
	 * Collects the zero-based indexes of the options whose is_right is "1" and hands them to
	 * CommonUtils.toOptionLabels. For example, correct options at positions 0 and 2 give the index
	 * list [0, 2].
	 */
	private String formatRightAnswers(ErrorPaperInfo info) {
		int optionsCount = info.getOptions().size();
		List<Integer> rights = new ArrayList<Integer>();
		for (int i = 0; i < optionsCount; i++) {
			if (((OptionBean) info.getOptions().get(i)).getIs_right().equals("1")) { // 是否是正确答案
				rights.add(i);
			}
		}
		return CommonUtils.toOptionLabels(rights);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ErrorPaperAlbumViewHolder holder = null;

		ErrorPaperAlbumBean bean = (ErrorPaperAlbumBean) items.get(position);

		if (convertView == null) {

			holder = new ErrorPaperAlbumViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.error_paper_album_item_layout, null);

			holder.title = (TextView) convertView
					.findViewById(R.id.id_error_paper_item_title);
			holder.answer = (TextView) convertView
					.findViewById(R.id.id_error_paper_item_answer);
			holder.answerLayout = (AutoLinearLayout) convertView.findViewById(R.id.id_answer_layout);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);

			convertView.setTag(holder);

			com.zhy.autolayout.utils.AutoUtils.auto(convertView);

		} else {
			holder = (ErrorPaperAlbumViewHolder) convertView.getTag();
		}

		// A null bean or info skips binding, so a recycled row keeps whatever it showed last.
		if (bean != null && bean.getInfo() != null) {
			holder.title.setText(bean.getInfo().getTitle());
			// Type "6" rows hide the answer layout, and the else branch makes it visible again for
			// recycled rows.
			if (bean.getInfo().getTitleTypeId().equals("6")) {
				holder.answerLayout.setVisibility(View.GONE);
			} else {
				holder.answerLayout.setVisibility(View.VISIBLE);
				holder.answer
						.setText(formatRightAnswers(bean.getInfo()));
			}
		}

		return convertView;
	}

}
