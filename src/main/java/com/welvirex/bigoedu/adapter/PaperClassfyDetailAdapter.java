/*
 * Renders the papers in a classification as rows showing the name and either a free label or a
 * yuan-prefixed price. Rows are recycled through a tag-held PaperClassfyDetailViewHolder, and the
 * divider is hidden on the last row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;

/* 卷子分类明细适配器 */
public class PaperClassfyDetailAdapter extends BaseListAdapter {

    public PaperClassfyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PaperClassfyDetailBean bean = (PaperClassfyDetailBean) mListData.get(position);
        PaperClassfyDetailViewHolder holder = null;
        if (v == null) {
            holder = new PaperClassfyDetailViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.paper_classfy_item_layout, null);
            holder.image = (ImageView) v.findViewById(R.id.id_classfy_item_image);
            holder.costView = (TextView) v.findViewById(R.id.id_classfy_item_cost);
            holder.titleView = (TextView) v.findViewById(R.id.id_classfy_item_title);
            holder.freeView = (TextView) v.findViewById(R.id.id_classfy_item_free);
            holder.splitLine = v.findViewById(R.id.id_split_line);
            v.setTag(holder);
            // This class adapts only the padding of the row, where the other adapters call auto.
            com.zhy.autolayout.utils.AutoUtils.autoPadding(v);
        } else {
            holder = (PaperClassfyDetailViewHolder) v.getTag();
        }
        // Both branches are needed so a recycled row does not keep the former last row's hidden
        // divider.
        if (position == mListData.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(bean.getName());
        // The price counts as free only when the string is exactly "0.00" or "0". Any other form,
        // such as "0.0", is shown as a price.
        if (bean.getDiscount_price().equals("0.00") || bean.getDiscount_price().equals("0")) {
            // The free and cost views are both toggled on every bind, because a recycled row may
            // hold the opposite state.
            holder.freeView.setVisibility(View.VISIBLE);
            holder.costView.setVisibility(View.GONE);
        } else {
            holder.costView.setVisibility(View.VISIBLE);
            // A discount price of "12.50" shows as "￥12.50".
            holder.costView.setText("￥" + bean.getDiscount_price());
            holder.freeView.setVisibility(View.GONE);
        }
        return v;
    }

    class PaperClassfyDetailViewHolder {
        ImageView image;
        TextView titleView;
        TextView costView;
        TextView freeView;
        View splitLine;
    }
}
