/*
 * Forwards a click on a classification icon cell to the adapter's OnItemClickListener, with code 5
 * and the entry's id, and the bound row view as the view argument.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedu.entity.CourseClassfyChange;

class ClassifyCourseClickListener implements View.OnClickListener{

    final CourseClassifyAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final CourseClassfyChange change;

    ClassifyCourseClickListener(CourseClassifyAdapter adapter, RecyclerView.ViewHolder holder, CourseClassfyChange change) {
        this.adapter = adapter;
        this.holder = holder;
        this.change = change;
    }

    /**
     * The listener field is read when the click happens, not when this object is built.
     */
    @Override
    public void onClick(View view) {
        //分类ID
        adapter.itemClickListener.onItemClick2(holder.itemView, 5, change.getId());

    }
}
