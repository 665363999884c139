/*
 * Gives list adapters one shared row store: subclasses read mContext and mListData in getView, and
 * getCount and getItem answer from the same list. setData swaps the whole list and calls
 * notifyDataSetChanged, so the list view asks for the count and rows again.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the context and the rows; subclasses write getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mListData = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws.
     */
    public void setData(List<T> data) {
        this.mListData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setData counts as empty, so the view shows no rows instead of
        // failing.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    /**
     * Ids are just positions, so they are not stable across list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
