/*
 * Forwards a tap on a remove button to MyCourseAdapter's removeListener, passing the row position
 * captured when the row was bound.
 */
package com.welvirex.bigoedx.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener{
    final MyCourseAdapter adapter;
    final int position;
    RemoveClickListener(MyCourseAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View view) {
        adapter.removeListener.onItemRemove(position);
    }
}
