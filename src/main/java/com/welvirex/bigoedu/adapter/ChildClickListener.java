/*
 * Click handler set on a child row's right-hand image in PaperTestAdapter; it keeps the adapter
 * and the row's group and child positions, and on click only logs the two positions through
 * LogUtil2.
 */
package com.welvirex.bigoedu.adapter;

import android.view.View;

import com.welvirex.bigoedu.util.LogUtil2;

class ChildClickListener implements View.OnClickListener {

    final PaperTestAdapter adapter;
    final int groupPosition;
    final int childPosition;

    ChildClickListener(PaperTestAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {

        LogUtil2.log("----", "---------------------------------------------- 选中子view 位置 " + groupPosition + " , " + childPosition);

    }
}
