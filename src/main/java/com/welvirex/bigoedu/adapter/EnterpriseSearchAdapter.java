/*
 * List adapter for search results: each EnterPriseInfo in mListData becomes one text row reading
 * its domain, a space and its name, with a SearchHolder caching the row's views in the tag.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.EnterPriseInfo;

public class EnterpriseSearchAdapter extends BaseListAdapter {

	public EnterpriseSearchAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHolder holder = null;
		EnterPriseInfo model = (EnterPriseInfo) mListData.get(position);
		if(convertView == null) {
			holder = new SearchHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.enterprise_search_list_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.id_search_list_text);
			holder.splitLine = convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);
		}else{
			holder = (SearchHolder) convertView.getTag();
		}
		// Domain and name are joined by one space, so domain "alpha" with name "beta" shows "alpha
		// beta"; a null part is appended by StringBuilder as the text "null".
		StringBuilder builder = new StringBuilder();
		builder.append(model.getDomain());
		builder.append(" ");
		builder.append(model.getName());
		holder.text.setText(builder.toString());
		return convertView;
	}
	
	class SearchHolder {
		TextView text;
		View splitLine;
	}
	
}
