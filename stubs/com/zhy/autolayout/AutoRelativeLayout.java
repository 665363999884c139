/*
 * Replacement for AutoLayout's com.zhy.autolayout.AutoRelativeLayout (library not served), written
 * for this app: it lays out exactly as the plain RelativeLayout does, at the sizes the layouts give.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Children get plain RelativeLayout params here, not AutoLayout's own LayoutParams.
 */
public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
