/*
 * Re-runs WindowResizer.resizeContent after each global layout pass of the content view.
 */
package com.welvirex.bigoedu.viewhelper;

import android.view.ViewTreeObserver;

class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final WindowResizer owner;

    ContentLayoutListener(WindowResizer owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.resizeContent();
    }
}
