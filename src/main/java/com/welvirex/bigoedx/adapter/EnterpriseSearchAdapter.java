/*
 * List adapter for enterprise search results, with one EnterPriseInfo per row shown as its domain
 * and name. Rows are recycled through a view holder kept in the view's tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.EnterPriseInfo;

public class EnterpriseSearchAdapter extends BaseListAdapter {

	public EnterpriseSearchAdapter(Context context) {
		super(context);
	}

	class EnterpriseSearchViewHolder {
		TextView text;
		View splitLine;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnterpriseSearchViewHolder holder = null;

		EnterPriseInfo info = (EnterPriseInfo)items.get(position);

		if (convertView == null) {

			holder = new EnterpriseSearchViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.enterprise_search_list_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.id_search_list_text);
			holder.splitLine = (View) convertView.findViewById(R.id.id_split_line);
			convertView.setTag(holder);

		} else {
			holder = (EnterpriseSearchViewHolder) convertView.getTag();
		}

		// For a domain "abc" and name "Xyz" the row reads "abc Xyz". String concatenation turns a
		// null part into the text "null".
		holder.text.setText(info.getDomain() + " " + info.getName());

		return convertView;
	}

}
