/*
 * Sets pivot and horizontal scale on a view at any API level. Before Honeycomb (API 11) View has
 * no such setters, so the values go to the ViewPropertyAnimation attached to that view. Otherwise
 * the view's own setters are called.
 */
package com.welvirex.bigoedu.viewhelper;

import android.view.View;

public final class AnimationCompat {

    public static void setPivotX(View target, float pivotX) {
        if (ViewPropertyAnimation.PRE_HONEYCOMB) {
            ViewPropertyAnimation.attach(target).setPivotX(pivotX);
        } else {
            LegacyViewHelper.setPivotX(target, pivotX);
        }
    }

    public static void setPivotY(View target, float pivotY) {
        if (ViewPropertyAnimation.PRE_HONEYCOMB) {
            ViewPropertyAnimation.attach(target).setPivotY(pivotY);
        } else {
            LegacyViewHelper.setPivotY(target, pivotY);
        }
    }

    public static void setScaleX(View target, float scaleX) {
        if (ViewPropertyAnimation.PRE_HONEYCOMB) {
            ViewPropertyAnimation.attach(target).setScaleX(scaleX);
        } else {
            LegacyViewHelper.setScaleX(target, scaleX);
        }
    }

    /**
     * Holds the direct View calls, which exist only from API 11. Only the non-PRE_HONEYCOMB branch
     * reaches this class.
     */
    private static final class LegacyViewHelper {

        static void setPivotX(View target, float pivotX) {
            target.setPivotX(pivotX);
        }

        static void setPivotY(View target, float pivotY) {
            target.setPivotY(pivotY);
        }

        static void setScaleX(View target, float scaleX) {
            target.setScaleX(scaleX);
        }
    }
}
