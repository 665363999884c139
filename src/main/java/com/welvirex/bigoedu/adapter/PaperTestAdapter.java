/*
 * Adapter for an AnimatedExpandableListView of PaperTestBean chapters, each group holding a child
 * list of PaperTestBean sections. Group and child rows both show a name, a finished/total count
 * and a progress bar, with the finished count looked up on every bind through ErrorDbManager's
 * PaperHistory for the bean's id. Group rows also switch between a plus and a minus icon with the
 * expanded state. The right-hand image of each row gets a GroupClickListener or ChildClickListener
 * carrying its positions, and setGroups swaps in new data and refreshes the list.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.entity.PaperHistory;
import com.welvirex.bigoedu.entity.PaperTestBean;
import com.welvirex.bigoedu.common.ErrorDbManager;
import com.welvirex.bigoedu.util.DensityUtils;
import com.welvirex.bigoedu.view.AnimatedExpandableListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperTestAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;

    /**
     * Starts as an empty list so the counts are zero until setGroups supplies data.
     */
    private List<PaperTestBean> groups = new ArrayList<PaperTestBean>();

    public PaperTestAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Child count comes straight from the group's child list; a group whose child list is null
     * throws NullPointerException here.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChild().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are positions, which hasStableIds reports as stable; that holds only
        // until setGroups changes the order.
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild,
                  View convertView, ViewGroup parent) {
        final PaperTestBean bean = groups.get(groupPosition).getChild().get(childPosition);
        ChildHolder holder = null;
        if(convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paper_test_list_child_item, null);
            holder.upperSplit = convertView.findViewById(R.id.id_left_title_up_split_line);
            holder.bottomSplit = convertView.findViewById(R.id.id_left_title_bottom_split_line);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.id_right_image);
            holder.chapterTitle = (TextView) convertView.findViewById(R.id.id_chapter_title);
            holder.finishRate = (TextView) convertView.findViewById(R.id.id_finish_rate_text);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.id_finish_progress);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (ChildHolder) convertView.getTag();
        }

        // Only a group's last child hides its bottom divider; the else branch resets recycled
        // rows.
        if(childPosition == groups.get(groupPosition).getChild().size() - 1) {
            holder.bottomSplit.setVisibility(View.GONE);
        }else{
            holder.bottomSplit.setVisibility(View.VISIBLE);
        }

        holder.chapterTitle.setText(bean.getName());
        // A database lookup runs on every bind of this row, so scrolling repeats it for each row
        // shown.
        PaperHistory paperHistory = ErrorDbManager.getInstance().getPaperHistoryByPaperId(bean.getId());
        if(paperHistory == null) {
            // No history shows 0 done, and the bar is set to progress 0 of max (groupPosition +
            // 1) * 100, so every group shows empty.
            holder.finishRate.setText("0" + "/" + bean.getTotal());
            holder.progress.setProgress(0);
            holder.progress.setMax((groupPosition + 1) * 100);
        }else{
            // With history, the text is finish then total, e.g. finish "3" and total "10" show
            // "3/10", and the bar uses DensityUtils.toInt of both values.
            holder.finishRate.setText(paperHistory.getFinish() + "/" + bean.getTotal());
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // the other order could cut a progress of 8 down to a recycled max of 5.
            holder.progress.setMax(DensityUtils.toInt(bean.getTotal()));
            holder.progress.setProgress(DensityUtils.toInt(paperHistory.getFinish()));
        }

        // A fresh listener replaces the previous one so a recycled view reports the positions it
        // now shows.
        holder.rightImage.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));

        return convertView;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final PaperTestBean bean = groups.get(groupPosition);
        GroupHolder holder = null;
        if(convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.paper_test_list_item, null);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.id_left_image);
            holder.leftSplit = convertView.findViewById(R.id.id_left_title_split_line);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.id_right_image);
            holder.chapterTitle = (TextView) convertView.findViewById(R.id.id_chapter_title);
            holder.finishRate = (TextView) convertView.findViewById(R.id.id_finish_rate_text);
            holder.progress = (ProgressBar) convertView.findViewById(R.id.id_finish_progress);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (GroupHolder) convertView.getTag();
        }

        holder.chapterTitle.setText(bean.getName());
        // Same history lookup as for children, keyed by the group bean's own id.
        PaperHistory paperHistory = ErrorDbManager.getInstance().getPaperHistoryByPaperId(bean.getId());
        if(paperHistory == null) {
            holder.finishRate.setText("0" + "/" + bean.getTotal());
            // Without history only progress is reset to 0; the max left from a recycled row is
            // kept, and a progress of 0 draws the bar empty whatever that max is.
            holder.progress.setProgress(0);
        }else{
            holder.finishRate.setText(paperHistory.getFinish() + "/" + bean.getTotal());
            holder.progress.setMax(DensityUtils.toInt(bean.getTotal()));
            holder.progress.setProgress(DensityUtils.toInt(paperHistory.getFinish()));
        }

        // Expanded groups show the minus icon and the left split line; collapsed ones show the
        // plus icon and hide the line, and both branches run so recycled rows are reset.
        if(isExpanded) {
            holder.leftImage.setImageResource(R.mipmap.icon_left_miner);
            holder.leftSplit.setVisibility(View.VISIBLE);
        }else{
            holder.leftImage.setImageResource(R.mipmap.icon_left_plus);
            holder.leftSplit.setVisibility(View.GONE);
        }
        holder.rightImage.setOnClickListener(new GroupClickListener(this, groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * The given list is held, not copied, and notifyDataSetChanged redraws the rows from it.
     */
    public void setGroups(List<PaperTestBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    class GroupHolder {
        ImageView leftImage;
        View leftSplit;
        ImageView rightImage;
        TextView chapterTitle;
        TextView finishRate;
        ProgressBar progress;
    }

    class ChildHolder {
        View upperSplit;
        View bottomSplit;
        ImageView rightImage;
        TextView chapterTitle;
        TextView finishRate;
        ProgressBar progress;
    }
}
