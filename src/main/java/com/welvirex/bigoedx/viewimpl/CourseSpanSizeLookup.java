/*
 * Maps each grid item's view type, read from the fragment's current adapter, to a span count in
 * the 4-span grid.
 */
package com.welvirex.bigoedx.viewimpl;

import android.support.v7.widget.GridLayoutManager;

class CourseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CourseRecycleFragment fragment;

    CourseSpanSizeLookup(CourseRecycleFragment f) {
        this.fragment = f;
    }

    @Override
    public int getSpanSize(int position) {

        // For example, type 2 takes half a row (2 of 4), while types 1, 3 and 4 fill the whole
        // row.
        switch (fragment.courseAdapter.getItemViewType(position)){
            case 1:
            case 4:
                return 4;
            case 2:
                return 2;
            case 5:
                return 1;
            case 3:
                return 4;
            default:
                return 1;
        }
    }
}
