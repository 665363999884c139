package com.welvirex.bigoedx.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedx.entity.MyCourseItem;
import com.welvirex.bigoedx.viewimpl.CourseDetailActivity;

/**
 * Opens the course detail screen for the bound item. The course id is passed under the "course_id"
 * extra.
 */
class ContinueClickListener implements View.OnClickListener{
    final MyCourseAdapter adapter;
    final MyCourseItem item;
    ContinueClickListener(MyCourseAdapter adapter,MyCourseItem item){
        this.adapter=adapter;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        // "course_id" must match the key the detail activity reads; the banner listener uses the
        // same key.
        adapter.context.startActivity(new Intent(adapter.context, CourseDetailActivity.class).putExtra("course_id",item.getCourseId()));
    }
}
