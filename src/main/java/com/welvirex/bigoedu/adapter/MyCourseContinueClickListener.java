/*
 * Opens CourseDetailActivity for one course when a row's continue text is tapped. It passes the
 * bean's id under "course_id" and starts the activity from the owning adapter's context.
 */
package com.welvirex.bigoedu.adapter;

import android.content.Intent;
import android.view.View;

import com.welvirex.bigoedu.entity.MyCourseBean;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;

class MyCourseContinueClickListener implements View.OnClickListener {

    private final MyCourseAdapter owner;
    private final MyCourseBean bean;

    MyCourseContinueClickListener(MyCourseAdapter owner, MyCourseBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        this.owner.mContext.startActivity(new Intent(owner.mContext, CourseDetailActivity.class)
                .putExtra("course_id", bean.getId()));
    }
}
