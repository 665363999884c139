/*
 * Lists the user's courses, each row with a cover, a title, optional last-studied text and remove
 * and continue buttons. Each bind attaches a RemoveClickListener that holds the row position and
 * calls the listener set here. It also attaches a ContinueClickListener that opens the course
 * detail screen through this adapter's context.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.entity.MyCourseItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class MyCourseAdapter extends BaseListAdapter<MyCourseItem> {
    /**
     * RemoveClickListener reads this field directly, so it must be set before any remove button is
     * tapped.
     */
    OnItemRemoveListener removeListener;
    public void setRemoveListener(OnItemRemoveListener removeListener){
        this.removeListener=removeListener;
    }
    public MyCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyCourseItem item=items.get(i);
        ViewHolder holder=null;
        if(view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.my_course_list_item,null);
            holder.imageView=(SimpleDraweeView)view.findViewById(R.id.id_my_course_item_image);
            holder.titleView=(TextView)view.findViewById(R.id.id_my_course_item_title);
            holder.lastIndexView=(TextView)view.findViewById(R.id.id_my_course_item_last_text);
            holder.removeView=(TextView)view.findViewById(R.id.id_my_course_remove_text);
            holder.continueView=(TextView)view.findViewById(R.id.id_my_course_continue_text);
            holder.timeLayout=(AutoRelativeLayout)view.findViewById(R.id.id_time_layout);
            view.setTag(holder);
            AutoUtils.auto(view);
        }
        else{
            holder=(ViewHolder)view.getTag();
        }
        holder.imageView.setImageURI(item.getImageUrl());
        holder.titleView.setText(item.getTitle());
        // A null or empty last index hides the whole time row; any other value makes it visible
        // again, which a recycled row needs.
        if(item.getLastIndex()==null || item.getLastIndex().equals("")){
            holder.timeLayout.setVisibility(View.GONE);
        }
        else{
            holder.timeLayout.setVisibility(View.VISIBLE);
            // The text is built from the first string resource, then the last index, then the
            // second string resource, with no separator added.
            holder.lastIndexView.setText(MyApplication.getAppContext().getString(R.string.fragment_my_course_last_indxe)+item.getLastIndex()+MyApplication.getAppContext().getString(R.string.fragment_my_course_last_index_text));
        }
        // The listeners are rebuilt on every bind so that a recycled row reports its current
        // position and item, not those of the row it last showed.
        holder.removeView.setOnClickListener(new RemoveClickListener(this,i));
        holder.continueView.setOnClickListener(new ContinueClickListener(this,item));
        return view;
    }
    class ViewHolder{
        SimpleDraweeView imageView;
        TextView titleView;
        TextView lastIndexView;
        TextView removeView;
        TextView continueView;
        AutoRelativeLayout timeLayout;
    }
    /**
     * Receives the list position of the row whose remove button was tapped.
     */
    public interface OnItemRemoveListener{
        public void onItemRemove(int i);
    }
}
