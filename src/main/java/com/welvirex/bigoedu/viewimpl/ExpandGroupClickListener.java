/*
 * Group click handler for ClassfyTestFragment's list. It collapses the clicked group with
 * animation if it is open and expands it with animation otherwise.
 */
package com.welvirex.bigoedu.viewimpl;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private final ClassfyTestFragment fragment;

    ExpandGroupClickListener(ClassfyTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (fragment.expandableList.isGroupExpanded(groupPosition)) {
            fragment.expandableList.collapseGroupWithAnimation(groupPosition);
        } else {
            fragment.expandableList.expandGroupWithAnimation(groupPosition);
        }
        // Returning true consumes the click, so the list's own non-animated toggle does not also
        // run.
        return true;
    }
}
