/*
 * Renders one classification's child titles as grid cells. It takes the child list in the
 * constructor rather than through a later update.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.AllPaperClassfyBean;

import java.util.List;

/* 卷子分类右部孩子适配器 */
public class PaperClassfyRightChildAdapter extends BaseListAdapter {

    public PaperClassfyRightChildAdapter(Context context, List<AllPaperClassfyBean> list) {
        super(context);
        // The given list becomes mListData by reference, and getView reads positions from it
        // directly.
        mListData = list;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AllPaperClassfyBean bean = (AllPaperClassfyBean) mListData.get(position);
        PaperClassfyRightChildViewHolder holder = null;
        if (v == null) {
            holder = new PaperClassfyRightChildViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.paper_classfy_right_child_item, null);
            holder.titleView = (TextView) v.findViewById(R.id.id_paper_classfy_right_child_text);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (PaperClassfyRightChildViewHolder) v.getTag();
        }
        // Only the title is shown, set on every bind so recycled cells get the current child's
        // text.
        holder.titleView.setText(bean.getTitle());
        return v;
    }

    class PaperClassfyRightChildViewHolder {
        TextView titleView;
    }
}
