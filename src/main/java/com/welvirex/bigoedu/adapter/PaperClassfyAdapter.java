/*
 * Renders paper classification cells from TopClassfyBean items. Each recycled cell loads the
 * bean's cover into an ImageView through the ImageLoader2 singleton and shows the title. It uses
 * the same layout and ids as TopClassfyIconAdapter but has no special case for a "-1" id.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.TopClassfyBean;
import com.welvirex.bigoedu.util.ImageLoader2;

/* 卷子分类适配器 */
public class PaperClassfyAdapter extends BaseListAdapter {

    public PaperClassfyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TopClassfyBean bean = (TopClassfyBean) mListData.get(position);
        TopClassfyViewHolder holder = null;
        if (v == null) {
            holder = new TopClassfyViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.fragment_paper_classfy_item, null);
            holder.icon = (ImageView) v.findViewById(R.id.id_classfy_icon);
            holder.nameView = (TextView) v.findViewById(R.id.id_classfy_name);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (TopClassfyViewHolder) v.getTag();
        }
        // Called on every bind, so a recycled cell is pointed at this bean's cover rather than the
        // previous one.
        ImageLoader2.getInstance().displayImage(bean.getCover(), holder.icon);
        holder.nameView.setText(bean.getTitle());
        return v;
    }

    class TopClassfyViewHolder {
        ImageView icon;
        TextView nameView;
    }
}
