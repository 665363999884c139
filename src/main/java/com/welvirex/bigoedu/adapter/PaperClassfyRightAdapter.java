/*
 * Renders the right-hand panel of paper classifications, where each row shows a title above a
 * MyGridView of its children. Every bind gives the grid a new PaperClassfyRightChildAdapter over
 * the bean's child list. It also gives a new PaperClassfyItemClickListener holding the same bean,
 * so grid taps resolve against the children shown. The divider is hidden on the last row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.AllPaperClassfyBean;
import com.welvirex.bigoedu.view.MyGridView;

/* 卷子分类右部适配器 */
public class PaperClassfyRightAdapter extends BaseListAdapter {

    public PaperClassfyRightAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AllPaperClassfyBean bean = (AllPaperClassfyBean) mListData.get(position);
        PaperClassfyRightViewHolder holder = null;
        if (v == null) {
            holder = new PaperClassfyRightViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.paper_classfy_right_item, null);
            holder.titleView = (TextView) v.findViewById(R.id.id_paper_classfy_right_title);
            holder.gridView = (MyGridView) v.findViewById(R.id.id_paper_classfy_right_gridview);
            holder.splitLine = v.findViewById(R.id.id_split_line);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (PaperClassfyRightViewHolder) v.getTag();
        }
        // Both branches are needed because a recycled row may carry the former last row's hidden
        // divider.
        if (position == mListData.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(bean.getTitle());
        // A new child adapter on every bind is what stops a recycled row from showing the previous
        // bean's children.
        holder.gridView.setAdapter(new PaperClassfyRightChildAdapter(mContext, bean.getChild()));
        // Replaced together with the adapter so tap positions index the same bean's children.
        holder.gridView.setOnItemClickListener(new PaperClassfyItemClickListener(this, bean));
        return v;
    }

    class PaperClassfyRightViewHolder {
        TextView titleView;
        MyGridView gridView;
        View splitLine;
    }
}
