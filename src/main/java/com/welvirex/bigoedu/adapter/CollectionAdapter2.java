/*
 * Renders saved-course rows from the CollectionBean items in BaseListAdapter's mListData. Rows are
 * recycled through a view holder kept as the view's tag. Each row shows a cover, a name and a
 * lesson count, and its divider is hidden on the last row.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.CollectionBean;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 收藏列表适配器
 */
public class CollectionAdapter2 extends BaseListAdapter {

    public CollectionAdapter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Every list item must be a CollectionBean, or the cast throws ClassCastException.
        CollectionBean collectionBean = (CollectionBean) mListData.get(position);
        CollectionViewHolder holder = null;
        // A new row is inflated and its views are looked up only once. A recycled row reuses the
        // holder stored in its tag.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.collection_item_layout, null);
            holder = new CollectionViewHolder();
            holder.coverImage = (SimpleDraweeView) v.findViewById(R.id.id_collect_item_course_image);
            holder.titleView = (TextView) v.findViewById(R.id.id_collect_item_course_title);
            holder.timeView = (TextView) v.findViewById(R.id.id_collect_item_course_time);
            holder.splitLine = v.findViewById(R.id.id_split_line);
            v.setTag(holder);
            // AutoUtils scaling runs only on freshly inflated rows.
            com.zhy.autolayout.utils.AutoUtils.auto(v);
        } else {
            holder = (CollectionViewHolder) v.getTag();
        }
        // Both branches are needed, because a recycled row may still carry the GONE divider from
        // the former last row.
        if (position == mListData.size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
        }
        holder.coverImage.setImageURI(collectionBean.getMobile_min_cover());
        holder.titleView.setText(collectionBean.getName());
        // A video count of 12 shows as "12课时".
        holder.timeView.setText(collectionBean.getVideo_count() + "课时");
        return v;
    }


    class CollectionViewHolder {
        SimpleDraweeView coverImage;
        TextView titleView;
        TextView timeView;
        View splitLine;
    }
}
