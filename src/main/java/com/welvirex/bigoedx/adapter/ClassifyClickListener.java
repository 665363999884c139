/*
 * Click handler for a classify entry row on the home feed. It sends the row's item view, code 5
 * and the item's id to the HomeCourseAdapter's listener, reading that field when the click
 * happens.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedx.entity.HomeCourseItem;

class ClassifyClickListener implements View.OnClickListener{
	final HomeCourseAdapter adapter;
	final RecyclerView.ViewHolder holder;
	final HomeCourseItem item;

	ClassifyClickListener(HomeCourseAdapter adapter, RecyclerView.ViewHolder holder, HomeCourseItem item){
		this.adapter = adapter;
		this.holder = holder;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick3(holder.itemView, 5, item.getId());
	}
}
