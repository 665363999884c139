/*
 * Forwards a remove tap to the owning adapter's OnRemoveListener, passing the row position
 * captured at bind time. That listener must already be set.
 */
package com.welvirex.bigoedu.adapter;

import android.view.View;

/**
 * 我的课程移除按钮监听
 */
class MyCourseRemoveClickListener implements View.OnClickListener {

    private final MyCourseAdapter owner;
    private final int position;

    MyCourseRemoveClickListener(MyCourseAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onRemove(this.position);
    }
}
