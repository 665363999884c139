/*
 * Replacement for AutoLayout's com.zhy.autolayout.utils.AutoUtils (library not served), written for
 * this app with the members it calls. The original rescales a view's sizes, paddings and margins
 * from a design size declared in the manifest to the screen size. This app declares no design
 * size, and the AutoLinearLayout/AutoRelativeLayout here lay out at the sizes written, so the
 * design size is the screen size: the scale is 1 and every size stays as inflated.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /**
     * Adapts size, padding, margins and text size of a view inflated outside an auto layout
     * (list rows, recycler items); at scale 1 they keep their inflated values.
     */
    public static void auto(View view) {
    }

    /**
     * Adapts the width and height in the view's layout params; at scale 1 they stay as inflated.
     */
    public static void autoSize(View view) {
    }

    /**
     * Adapts the view's padding; at scale 1 it stays as inflated.
     */
    public static void autoPadding(View view) {
    }
}
