/*
 * Renders the left-hand list of top-level paper classifications. Each bean's select flag picks the
 * row style: green text on white when selected, the normal text colour on the centre background
 * otherwise. The adapter only reads the flag, so whoever changes the selection must update the
 * beans and redraw the list.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.AllPaperClassfyBean;

/* 卷子分类左部适配器 */
public class PaperClassfyLeftAdapter extends BaseListAdapter {

    public PaperClassfyLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AllPaperClassfyBean bean = (AllPaperClassfyBean) mListData.get(position);
        PaperClassfyLeftViewHolder holder = null;
        if (v == null) {
            holder = new PaperClassfyLeftViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.paper_classfy_left_item, null);
            holder.titleView = (TextView) v.findViewById(R.id.id_paper_classfy_left_text);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (PaperClassfyLeftViewHolder) v.getTag();
        }
        // Both branches set the text and background colours, so a recycled row never keeps another
        // row's highlight.
        if (bean.isSelect()) {
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.green_1));
            holder.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.titleView.setTextColor(mContext.getResources().getColor(R.color.import_text_color));
            holder.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.mycenter_bg));
        }
        holder.titleView.setText(bean.getTitle());
        return v;
    }

    class PaperClassfyLeftViewHolder {
        TextView titleView;
    }
}
