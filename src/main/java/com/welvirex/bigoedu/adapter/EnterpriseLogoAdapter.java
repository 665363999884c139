/*
 * Grid adapter that shows each EnterPriseInfo in mListData as a logo image and a name, reusing
 * inflated cells through a LogoHolder kept in the view's tag.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.EnterPriseInfo;
import com.welvirex.bigoedu.util.ImageLoader2;

public class EnterpriseLogoAdapter extends BaseListAdapter {
	
	public EnterpriseLogoAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogoHolder holder = null;
		// Entries of mListData must be EnterPriseInfo, or the cast throws ClassCastException.
		EnterPriseInfo model = (EnterPriseInfo) mListData.get(position);
		if(convertView == null) {
			holder = new LogoHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.enterprise_history_gridview_item, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.id_history_enterprise_logo);
			holder.title = (TextView) convertView.findViewById(R.id.id_history_enterprise_title);
			convertView.setTag(holder);
		}else{
			holder = (LogoHolder) convertView.getTag();
		}
		// The logo string is handed to the shared ImageLoader2 instance, which fills holder.logo;
		// this runs on every bind so a recycled cell gets the current logo.
		ImageLoader2.getInstance().displayImage(model.getLogo(), holder.logo);
		holder.title.setText(model.getName());
		return convertView;
	}
	
	class LogoHolder {
		ImageView logo;
		TextView title;
	}
}
