/*
 * Runs when a group's expand animation finishes. It stops the adapter's animation for that group,
 * refreshes the adapter and resets the row's tag to 0. Unlike the collapse listener, it makes no
 * expand or collapse call on the list itself.
 */
package com.welvirex.bigoedx.view;

import android.view.animation.Animation;

/**
 *  自定义二级目录展开动画
 * 
 */
class ExpandAnimationListener implements Animation.AnimationListener {
	final AnimatedExpandableListView.ExpandableAdapter adapter;
	final int groupPosition;
	final AnimatedExpandableListView.GroupViewHolder itemView;

	ExpandAnimationListener(AnimatedExpandableListView.ExpandableAdapter adapter, int groupPosition, AnimatedExpandableListView.GroupViewHolder itemView) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.itemView = itemView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		adapter.stopAnimation(groupPosition);
		adapter.notifyDataSetChanged();
		itemView.setTag(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
