/*
 * Base class for this package's ListView adapters. It holds the context, an inflater and the row
 * list, and handles counting and lookup by position. Subclasses only supply getView, which reads
 * its row from items.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items = new ArrayList<T>();

	public BaseListAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the caller's list by reference and redraws the attached views. Passing null makes
	 * getCount return 0 and isEmpty return true.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so after the list changes the same id can name a different
		// row.
		return position;
	}

	@Override
	public boolean isEmpty() {
		return items == null || items.isEmpty();
	}
}
