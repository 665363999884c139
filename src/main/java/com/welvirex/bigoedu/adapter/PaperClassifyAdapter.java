/*
 * Expandable list adapter over PaperHomePageBean categories: each group row shows a category name,
 * and its children are the category's exam list, shown as PaperClassfyDetailBean rows with a name,
 * either a free label or a price, and divider lines. The groups list is held as given and read on
 * every call. Tapping a child row starts PaperDetailActivity through a PaperClickListener, which
 * reads this adapter's context field.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.PaperClassfyDetailBean;
import com.welvirex.bigoedu.entity.PaperHomePageBean;
import com.welvirex.bigoedu.view.MyListViews;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PaperClassifyAdapter extends BaseExpandableListAdapter {

    /**
     * Package-private so PaperClickListener can start the detail activity with it.
     */
    Context context;
    private List<PaperHomePageBean> groups;

    public PaperClassifyAdapter(Context context, List<PaperHomePageBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getExamList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; with hasStableIds returning true they stay meaningful only
        // while the order of groups and exams is unchanged.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        final PaperClassfyDetailBean model = groups.get(groupPosition).getExamList().get(childPosition);
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.main_exercise_listview_item_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_item_title);
            holder.free = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_item_free);
            holder.cost = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_item_cost);
            holder.splitLine = convertView.findViewById(R.id.id_split_line);
            holder.lastSplitLine = convertView.findViewById(R.id.id_split_lines);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        holder.title.setText(model.getName());
        // A discount price of exactly "0.00" or "0" counts as free and shows the free label; any
        // other string, such as "12.50", hides it and shows "￥12.50". A null price throws
        // NullPointerException.
        if (model.getDiscount_price().equals("0.00") || model.getDiscount_price().equals("0")) {
            holder.free.setVisibility(View.VISIBLE);
            holder.cost.setVisibility(View.GONE);
        } else {
            holder.free.setVisibility(View.GONE);
            holder.cost.setVisibility(View.VISIBLE);

            holder.cost.setText("￥" + model.getDiscount_price());
        }

        // The last child of a group swaps the normal divider for the lastSplitLine view; both are
        // set in each branch because rows are recycled across groups.
        if (childPosition == groups.get(groupPosition).getExamList().size() - 1) {
            holder.splitLine.setVisibility(View.GONE);
            holder.lastSplitLine.setVisibility(View.VISIBLE);
        } else {
            holder.splitLine.setVisibility(View.VISIBLE);
            holder.lastSplitLine.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the view's previous use so a
        // recycled row opens the exam it now shows.
        convertView.setOnClickListener(new PaperClickListener(this, model));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getExamList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder = null;
        // Only the category name is bound; group rows are recycled through a GroupHolder tag like
        // the child rows.
        PaperHomePageBean model = groups.get(groupPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_exercise_layout, null);
            holder = new GroupHolder();
            holder.moreLayout = (AutoRelativeLayout) convertView.findViewById(R.id.id_paper_classfy_more);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_main_exercise_classfy_title);
            holder.listView = (MyListViews) convertView.findViewById(R.id.id_list_view);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        holder.titleView.setText(model.getCate_name());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; opening an exam is handled by the OnClickListener set
        // on each child row in getChildView.
        return false;
    }

    class GroupHolder {
        AutoRelativeLayout moreLayout;
        TextView titleView;
        MyListViews listView;
    }

    class ChildHolder {
        TextView title;
        TextView free;
        TextView cost;
        View splitLine;
        View lastSplitLine;
    }
}
