/*
 * Tells the 4-span course grid how many columns each item takes, based on the adapter's view type.
 */
package com.welvirex.bigoedu.viewimpl;

import android.support.v7.widget.GridLayoutManager;

class CourseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CourseRecycleFragment owner;

    CourseSpanSizeLookup(CourseRecycleFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view types 1, 3 and 4 take the full row of 4 spans
        int spanSize = 4;
        switch (owner.classifyAdapter.getItemViewType(position)) {
            case 1:
            case 3:
            case 4:
                break;
            // Type 2 takes half a row, so two such items sit side by side; type 5 and any unlisted
            // type take one span, four per row.
            case 2:
                spanSize = 2;
                break;
            case 5:
                spanSize = 1;
                break;
            default:
                spanSize = 1;
                break;
        }
        return spanSize;
    }
}
