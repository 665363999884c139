/*
 * Feeds AnimatedExpandableListView with two-level rows of NestedItemBean: each group holds child
 * beans, and both levels show the bean's id as the title plus a finish rate. The rate comes from
 * the PaperRepository history found by the bean's name. The bean's url string is the total and the
 * history's finish is the done count, so the text reads finish/total and the progress bar is sized
 * from them. Group rows switch between a plus and a minus icon with expansion. Both row kinds
 * attach a click listener to the right image that only logs positions, and views are recycled
 * through holders kept in their tags.
 */
package com.welvirex.bigoedx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.manager.PaperRepository;
import com.welvirex.bigoedx.entity.NestedItemBean;
import com.welvirex.bigoedx.entity.PaperHistory;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedx.view.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交卷测试标准Adapter
 */
public class PaperTestExpandableAdapter extends
		AnimatedExpandableListView.ExpandableAdapter {

	/**
	 * Holds a group row's views so a recycled convertView skips findViewById.
	 */
	class GroupViewHolder {
		ImageView leftImage;
		View leftSplitLine;
		ImageView rightImage;
		TextView chapterTitle;
		TextView finishRateText;
		ProgressBar finishProgress;
	}

	class ChildViewHolder {
		View upSplitLine;
		View bottomSplitLine;
		ImageView rightImage;
		TextView chapterTitle;
		TextView finishRateText;
		ProgressBar finishProgress;
	}

	/**
	 * Replaced as a whole by setGroups. It starts empty, so the counts are 0 before data arrives.
	 */
	private List<NestedItemBean> groups;
	private Context context;

	public PaperTestExpandableAdapter(Context context) {
		this.groups = new ArrayList<NestedItemBean>();
		this.context = context;
	}

	/**
	 * Keeps the caller's list itself rather than a copy and redraws; later edits to that list show
	 * only after another notify.
	 */
	public void setGroups(List<NestedItemBean> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int countChildren(int groupPosition) {
		return groups.get(groupPosition).getChildren().size();
	}
	
	@Override
	public View createChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		NestedItemBean subItem = (NestedItemBean) groups.get(groupPosition).getChildren().get(childPosition);

		ChildViewHolder holder = null;

		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.paper_test_list_child_item, null);
			holder.upSplitLine = convertView.findViewById(R.id.id_left_title_up_split_line);
			holder.bottomSplitLine = convertView.findViewById(R.id.id_left_title_bottom_split_line);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.id_right_image);
			holder.chapterTitle = (TextView) convertView.findViewById(R.id.id_chapter_title);
			holder.finishRateText = (TextView) convertView.findViewById(R.id.id_finish_rate_text);
			holder.finishProgress = (ProgressBar) convertView.findViewById(R.id.id_finish_progress);
			convertView.setTag(holder);
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Only the last child in its group hides the bottom divider; with 4 children that is
		// childPosition 3.
		if (childPosition == groups.get(groupPosition).getChildren().size() - 1) {
			holder.bottomSplitLine.setVisibility(View.GONE);
		} else {
			holder.bottomSplitLine.setVisibility(View.VISIBLE);
		}

		holder.chapterTitle.setText(subItem.getId());

		PaperHistory history = PaperRepository.getInstance()
				.findPaperHistory(subItem.getName());
		
		// With no history the text shows 0/total and the bar is empty.
		if (null == history) {
			holder.finishRateText.setText("0/" + subItem.getUrl());
			holder.finishProgress.setMax(CommonUtils.parseIntSafe(subItem.getUrl()));
			holder.finishProgress.setProgress(0);
		} else {
			holder.finishRateText.setText(history.getFinish() + "/" + subItem.getUrl());
			holder.finishProgress.setMax(CommonUtils.parseIntSafe(subItem.getUrl()));
			// With url "20" and finish "7" the text shows "7/20", and parseIntSafe converts both
			// strings for the bar, giving progress 7 of max 20.
			holder.finishProgress.setProgress(CommonUtils.parseIntSafe(history.getFinish()));
		}
		
		// A new listener is attached on every bind, so a recycled view reports its current
		// positions.
		holder.rightImage.setOnClickListener(new ChildClickListener(this, groupPosition, childPosition));

		return convertView;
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		NestedItemBean item = groups.get(groupPosition);
		
		GroupViewHolder holder = null;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.paper_test_list_item, null);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.id_left_image);
			holder.leftSplitLine = convertView.findViewById(R.id.id_left_title_split_line);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.id_right_image);
			holder.chapterTitle = (TextView) convertView.findViewById(R.id.id_chapter_title);
			holder.finishRateText = (TextView) convertView.findViewById(R.id.id_finish_rate_text);
			holder.finishProgress = (ProgressBar) convertView.findViewById(R.id.id_finish_progress);
			convertView.setTag(holder);
			
			com.zhy.autolayout.utils.AutoUtils.auto(convertView);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		
		holder.chapterTitle.setText(item.getId());
		
		PaperHistory history = PaperRepository.getInstance()
				.findPaperHistory(item.getName());
		
		// With no history this branch sets no max, so the bar keeps its previous or default max.
		// Progress 0 still draws it empty.
		if (null == history) {
			holder.finishRateText.setText("0/" + item.getUrl());
			holder.finishProgress.setProgress(0);
		} else {
			holder.finishRateText.setText(history.getFinish() + "/" + item.getUrl());
			holder.finishProgress.setMax(CommonUtils.parseIntSafe(item.getUrl()));
			holder.finishProgress.setProgress(CommonUtils.parseIntSafe(history.getFinish()));
		}
		
		// An expanded group shows the minus icon and the left split line; a collapsed group shows
		// the plus icon with the line gone.
		if (isExpanded) {
			holder.leftImage.setImageResource(R.mipmap.icon_left_miner);
			holder.leftSplitLine.setVisibility(View.VISIBLE);
		} else {
			holder.leftImage.setImageResource(R.mipmap.icon_left_plus);
			holder.leftSplitLine.setVisibility(View.GONE);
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
}
