/*
 * Click handler for a classify header row. It sends the row's item view, code 1 and the item's
 * classify id (not its own id) to the HomeCourseAdapter's listener.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedx.entity.HomeCourseItem;

class HeaderClickListener implements View.OnClickListener{
	final HomeCourseAdapter adapter;
	final RecyclerView.ViewHolder holder;
	final HomeCourseItem item;

	HeaderClickListener(HomeCourseAdapter adapter, RecyclerView.ViewHolder holder, HomeCourseItem item){
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick3(holder.itemView, 1, item.getClassifyId());
	}
}
