/*
 * Feeds an ExpandableListView whose groups are PaperClassifyGroupBean entries and whose children
 * are the PaperClassfyDetailBean items each group returns from getItems. Group rows show only the
 * group name. Child rows show a title, a price or a free label and one of two divider lines, and a
 * tap on a child row opens its paper through ChildClickListener2. The group list is held by
 * reference and read by every count and lookup, so it must not be null.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedx.entity.PaperClassifyGroupBean;
import com.welvirex.bigoedu.view.MyListViews;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PaperClassfyExpandAdapter extends BaseExpandableListAdapter {
    /**
     * This field is package-private so that ChildClickListener2 can start activities from it.
     */
    Context context;
    private List<PaperClassifyGroupBean> items;
    public PaperClassfyExpandAdapter(Context context,List<PaperClassifyGroupBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, for children here and for groups in getGroupId.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child is cast to PaperClassfyDetailBean, so every entry in a group's item list must
        // be one.
        final PaperClassfyDetailBean bean=(PaperClassfyDetailBean)items.get(groupPosition).getItems().get(childPosition);
        ChildHolder holder=null;
        if(convertView==null){
            holder=new ChildHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.main_exercise_listview_item_layout,null);
            holder.titleView=(TextView)convertView.findViewById(R.id.id_main_exercise_classfy_item_title);
            holder.freeView=(TextView)convertView.findViewById(R.id.id_main_exercise_classfy_item_free);
            holder.costView=(TextView)convertView.findViewById(R.id.id_main_exercise_classfy_item_cost);
            holder.topLine=(View)convertView.findViewById(R.id.id_split_line);
            holder.bottomLine=(View)convertView.findViewById(R.id.id_split_lines);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }
        else{
            holder=(ChildHolder)convertView.getTag();
        }
        holder.titleView.setText(bean.getTitle());
        // Prices are compared as strings: "0" or "0.00" shows the free label, and anything else,
        // such as "30", shows "￥30". Both labels are set each time, so a reused row cannot keep
        // the wrong one.
        if(bean.getPrice().equals("0.00") || bean.getPrice().equals("0")){
            holder.freeView.setVisibility(View.VISIBLE);
            holder.costView.setVisibility(View.GONE);
        }
        else{
            holder.freeView.setVisibility(View.GONE);
            holder.costView.setVisibility(View.VISIBLE);
            holder.costView.setText("￥"+bean.getPrice());
        }
        // The last child of a group shows the bottom line and hides the top one, and every other
        // child does the reverse; in a group of 3, children 0 and 1 show the top line and child 2
        // shows the bottom line.
        if(childPosition==(items.get(groupPosition).getItems().size()-1)){
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        else{
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that a reused row opens the paper it now shows.
        convertView.setOnClickListener(new ChildClickListener2(this,bean));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PaperClassifyGroupBean groupBean=items.get(groupPosition);
        GroupHolder holder=null;
        if(convertView==null){
            // Group rows inflate main_exercise_layout; the container and the nested list are
            // looked up and kept in the holder, but only the title is set here.
            convertView=LayoutInflater.from(context).inflate(R.layout.main_exercise_layout,null);
            holder=new GroupHolder();
            holder.container=(AutoRelativeLayout)convertView.findViewById(R.id.id_paper_classfy_more);
            holder.titleView=(TextView)convertView.findViewById(R.id.id_main_exercise_classfy_title);
            holder.listView=(MyListViews) convertView.findViewById(R.id.id_list_view);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        }
        else{
            holder=(GroupHolder)convertView.getTag();
        }
        holder.titleView.setText(groupBean.getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, and taps are handled by the click listener set on
        // each row.
        return false;
    }
    class GroupHolder{
        AutoRelativeLayout container;
        TextView titleView;
        MyListViews listView;
    }
    class ChildHolder{
        TextView titleView;
        TextView freeView;
        TextView costView;
        View topLine;
        View bottomLine;
    }
}
