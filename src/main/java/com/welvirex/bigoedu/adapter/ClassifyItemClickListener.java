/*
 * Forwards a click on a course card to the adapter's OnItemClickListener, with code 2 and the
 * entry's id, and the bound row view as the view argument.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedu.entity.CourseClassfyChange;

class ClassifyItemClickListener implements View.OnClickListener{

    final CourseClassifyAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final CourseClassfyChange change;


    ClassifyItemClickListener(CourseClassifyAdapter adapter, RecyclerView.ViewHolder holder, CourseClassfyChange change) {
        this.adapter = adapter;
        this.holder = holder;
        this.change = change;
    }

    /**
     * The adapter builds this only when a listener is set at bind time, but the field is read
     * again on each click.
     */
    @Override
    public void onClick(View view) {
        //课程ID
        adapter.itemClickListener.onItemClick2(holder.itemView, 2, change.getId());
    }
}
