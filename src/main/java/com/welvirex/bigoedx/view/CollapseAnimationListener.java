/*
 * Runs when a group's collapse animation finishes. It stops the adapter's animation for that group
 * and only then collapses the group in the list, so the children stay in place while the animation
 * plays. It then refreshes the adapter, sets the group's state to -1 and resets the row's tag to
 * 0.
 */
package com.welvirex.bigoedx.view;

import android.view.animation.Animation;
import android.widget.ExpandableListView;

/**
 * 自定義二級列表的收起動畫
 *
 */
class CollapseAnimationListener implements Animation.AnimationListener {
    final AnimatedExpandableListView.ExpandableAdapter adapter;
    final int position;
    final ExpandableListView listView;
    final AnimatedExpandableListView.ExpandState groupInfo;
    final AnimatedExpandableListView.GroupViewHolder itemView;

    CollapseAnimationListener(AnimatedExpandableListView.ExpandableAdapter adapter, int position,ExpandableListView listView, AnimatedExpandableListView.ExpandState groupInfo, AnimatedExpandableListView.GroupViewHolder itemView) {
        this.adapter = adapter;
        this.position = position;
        this.listView = listView;
        this.groupInfo = groupInfo;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.adapter.stopAnimation(this.position);
        this.listView.collapseGroup(this.position);
        adapter.notifyDataSetChanged();
        groupInfo.state = -1;
        itemView.setTag(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
