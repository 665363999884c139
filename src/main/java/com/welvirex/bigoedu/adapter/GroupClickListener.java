/*
 * Click handler set on a group row's right-hand image in PaperTestAdapter; it keeps the adapter
 * and the group position, and on click only logs that position through LogUtil2.
 */
package com.welvirex.bigoedu.adapter;

import android.view.View;

import com.welvirex.bigoedu.util.LogUtil2;

class GroupClickListener implements View.OnClickListener {

    final PaperTestAdapter adapter;
    final int position;

    GroupClickListener(PaperTestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        LogUtil2.log("----", "---------------------------------------------- 选中父view 位置 " + position);

    }
}
