/*
 * Renders classification icons with titles. A bean whose id is "-1" shows the bundled "more" icon
 * instead of a loaded cover, and other beans load their cover through the ImageLoader2 singleton.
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

/* 公共分类适配器 */
public class TopClassfyIconAdapter extends BaseListAdapter {

    public TopClassfyIconAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        TopClassfyBean bean = (TopClassfyBean) mListData.get(position);
        TopClassfyIconViewHolder holder = null;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.fragment_paper_classfy_item, null);
            holder = new TopClassfyIconViewHolder();
            holder.nameView = (TextView) v.findViewById(R.id.id_classfy_name);
            holder.icon = (ImageView) v.findViewById(R.id.id_classfy_icon);
            v.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (TopClassfyIconViewHolder) v.getTag();
        }
        // The "-1" id is matched as a string, and getId must not return null here.
        if (bean.getId().equals("-1")) {
            holder.icon.setImageResource(R.mipmap.icon_paper_classfy_more);
        } else {
            // The icon's tag is set to the cover URL just before loading. The "-1" branch leaves
            // the tag the recycled icon already had.
            holder.icon.setTag(bean.getCover());
            ImageLoader2.getInstance().displayImage(bean.getCover(), holder.icon);
        }
        holder.nameView.setText(bean.getTitle());
        return v;
    }

    class TopClassfyIconViewHolder {
        TextView nameView;
        ImageView icon;
    }
}
