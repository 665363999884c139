/*
 * Renders collected courses as rows with a cover image, title and lesson count, reusing inflated
 * rows through a ViewHolder stored in the view's tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.CollectionItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class CollectionAdapter extends BaseListAdapter<CollectionItem> {
    public CollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CollectionItem item=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.collection_item_layout,null);
            holder.imageView=(SimpleDraweeView)view.findViewById(R.id.id_collect_item_course_image);
            holder.titleView=(TextView)view.findViewById(R.id.id_collect_item_course_title);
            holder.timeView=(TextView)view.findViewById(R.id.id_collect_item_course_time);
            holder.divider=(View)view.findViewById(R.id.id_split_line);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        // Only the last row hides its divider, and the else branch has to restore it because a
        // recycled row may arrive with it hidden; with 3 items, rows 0 and 1 show the divider and
        // row 2 does not.
        if(i==(items.size()-1)){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The image URL string is handed straight to the SimpleDraweeView, which loads it.
        holder.imageView.setImageURI(item.getImageUrl());
        holder.titleView.setText(item.getTitle());
        // The lesson count is followed by the suffix 课时, so a count of 12 shows as "12课时".
        holder.timeView.setText(item.getLessonCount()+"课时");
        return view;
    }

    class ViewHolder{
        SimpleDraweeView imageView;
        TextView titleView;
        TextView timeView;
        View divider;
    }
}
