/*
 * Keeps the activity's first content child as tall as the visible window frame, for example when
 * the soft keyboard takes part of the screen. After every global layout pass the visible height is
 * compared with the last one. When it has changed, the child's height is set and a layout is
 * requested. assist keeps no reference; the layout listener keeps the instance reachable.
 */
package com.welvirex.bigoedu.viewhelper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class WindowResizer {

    private View contentView;
    private int previousHeight;
    private FrameLayout.LayoutParams contentParams;

    /**
     * The activity's content view must already have its child, since getChildAt(0) is used
     * directly.
     */
    private WindowResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    void resizeContent() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != previousHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int difference = rootViewHeight - visibleHeight;
            // Only a gap larger than a quarter of the root height shrinks the content. With a root
            // height of 1920 and a visible height of 1000, the gap of 920 exceeds 480, so the
            // height becomes 1000. A 100-pixel bar keeps the full 1920.
            if (difference > rootViewHeight / 4) {
                contentParams.height = rootViewHeight - difference;
            } else {
                contentParams.height = rootViewHeight;
            }

            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }

    /**
     * Keeps the activity's content view sized to the visible window frame.
     */
    public static void assist(Activity activity) {
        new WindowResizer(activity);
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
