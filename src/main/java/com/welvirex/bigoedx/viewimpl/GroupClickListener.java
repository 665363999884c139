/*
 * Replaces the default group toggle of ClassfyTestFragment's list with an animated expand or
 * collapse, chosen by the group's current state. Returning true marks the click as handled, so the
 * list does not also toggle the group itself.
 */
package com.welvirex.bigoedx.viewimpl;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ClassfyTestFragment fragment;

    GroupClickListener(ClassfyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        if (fragment.expandList.isGroupExpanded(i)) {
            fragment.expandList.collapseGroupAnimated(i);
        } else {
            fragment.expandList.expandGroupAnimated(i);
        }
        return true;
    }
}
