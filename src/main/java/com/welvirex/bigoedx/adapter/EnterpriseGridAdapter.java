/*
 * Grid adapter that shows one EnterPriseInfo per cell as a logo and a name, using the items and
 * context held by BaseListAdapter. getView reuses a recycled cell through the view holder stored
 * in its tag. It inflates the layout and looks up the two views only when no cell is passed in.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.EnterPriseInfo;
import com.welvirex.bigoedx.util.ImageDisplayer;

public class EnterpriseGridAdapter extends BaseListAdapter {

	public EnterpriseGridAdapter(Context context) {
		super(context);
	}

	class EnterpriseGridViewHolder {
		ImageView logo;
		TextView title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnterpriseGridViewHolder holder = null;

		EnterPriseInfo info = (EnterPriseInfo)items.get(position);
		
		if (convertView == null) {

			holder = new EnterpriseGridViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.enterprise_history_gridview_item, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.id_history_enterprise_logo);
			holder.title = (TextView) convertView.findViewById(R.id.id_history_enterprise_title);
			convertView.setTag(holder);

		} else {
			holder = (EnterpriseGridViewHolder) convertView.getTag();
		}

		// Both views are set on every call, so a recycled cell never keeps the previous item's
		// logo or name.
		ImageDisplayer.getInstance().displayHistoryImage(info.getLogo(), holder.logo);
		holder.title.setText(info.getName());

		return convertView;
	}

}
