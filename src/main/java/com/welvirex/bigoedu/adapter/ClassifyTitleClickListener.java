/*
 * Forwards a click on a classification title row to the adapter's OnItemClickListener, with code 1
 * and the entry's title id rather than its id.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvirex.bigoedu.entity.CourseClassfyChange;

class ClassifyTitleClickListener implements View.OnClickListener{

    final CourseClassifyAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final CourseClassfyChange change;


    ClassifyTitleClickListener(CourseClassifyAdapter adapter, RecyclerView.ViewHolder holder, CourseClassfyChange change) {
        this.adapter = adapter;
        this.holder = holder;
        this.change = change;
    }

    /**
     * getTitleId(), not getId(), is sent here, which sets title rows apart from the two other
     * click listeners.
     */
    @Override
    public void onClick(View view) {
        //分类ID
        adapter.itemClickListener.onItemClick2(holder.itemView, 1, change.getTitleId());
    }
}
