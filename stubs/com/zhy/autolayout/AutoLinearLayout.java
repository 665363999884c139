/*
 * Replacement for AutoLayout's com.zhy.autolayout.AutoLinearLayout (library not served), written
 * for this app: it lays out exactly as the plain LinearLayout does, at the sizes the layouts give.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Children get plain LinearLayout params here, not AutoLayout's own LayoutParams.
 */
public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
