/*
 * Renders hot-paper rows from PaperListBean items, showing each paper's name and classification.
 * Each row caches its two text views in a HotPaperViewHolder stored as the view's tag.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.PaperListBean;

/* 热门试卷适配器 */
public class HotPaperAdapter extends BaseListAdapter {

    public HotPaperAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PaperListBean bean = (PaperListBean) mListData.get(position);
        HotPaperViewHolder holder = null;
        // The holder is filled only when a new row is inflated. Recycled rows take it back from
        // the tag.
        if (v == null) {
            holder = new HotPaperViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.hot_paper_item_layout, null);
            holder.titleView = (TextView) v.findViewById(R.id.id_hot_paper_title);
            holder.classfyView = (TextView) v.findViewById(R.id.id_hot_paper_classfy_text);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (HotPaperViewHolder) v.getTag();
        }
        // Both texts are set on every bind, so a recycled row never keeps the previous paper's
        // values.
        holder.titleView.setText(bean.getName());
        holder.classfyView.setText(bean.getClassfy());
        return v;
    }

    class HotPaperViewHolder {
        TextView titleView;
        TextView classfyView;
    }
}
