/*
 * Shows CourseItem entries in the same row layout used for collections, with a cover image, title
 * and lesson count, and caches each row's views in a ViewHolder tag.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.CourseItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.utils.AutoUtils;

public class CourseCollectAdapter extends BaseListAdapter<CourseItem> {
    public CourseCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CourseItem item=items.get(i);
        ViewHolder holder=null;
        // Inflation, view lookups and AutoUtils scaling run only for new rows; a recycled row
        // supplies its holder from the tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.collection_item_layout,null);
            holder=new ViewHolder();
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
        // The divider is hidden only on the final row and shown again on all others, which a
        // reused row needs; with 5 items only position 4 hides it.
        if((i==items.size()-1)){
            holder.divider.setVisibility(View.GONE);
        }
        else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.imageView.setImageURI(item.getImageUrl());
        holder.titleView.setText(item.getTitle());
        // A lesson count of 8 shows as "8课时".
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
