/*
 * Moves the indicator's selection when the pager changes page. It finishes any running animators,
 * gives the previous dot the unselected background with the out animation, gives the new dot the
 * selected background with the in animation, and records the new position in lastPosition for the
 * next change.
 */
package com.welvirex.bigoedx.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Change the indicator below viewpage
 *
 */
class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final CircleIndicator indicator;

    IndicatorPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        if (indicator.viewPager.getAdapter() == null || indicator.viewPager.getAdapter().getCount() <= 0) {
            return;
        }
        // Calling end before cancel makes a running animation jump to its final values before the
        // animator is retargeted.
        if (indicator.animatorOut.isRunning()) {
        	indicator.animatorOut.end();
        	indicator.animatorOut.cancel();
        }
        if (indicator.animatorIn.isRunning()) {
        	indicator.animatorIn.end();
        	indicator.animatorIn.cancel();
        }
        // A lastPosition of -1, as set by the data observer, skips the out animation.
        if (indicator.lastPosition >= 0) {
            View currentIndicator = indicator.getChildAt(indicator.lastPosition);
            if (currentIndicator != null) {
                currentIndicator.setBackgroundResource(indicator.unselectedBackgroundRes);
            	indicator.animatorOut.setTarget(currentIndicator);
            	indicator.animatorOut.start();
            }
        }

        View selectedIndicator = indicator.getChildAt(arg0);
        if (selectedIndicator != null) {
            selectedIndicator.setBackgroundResource(indicator.selectedBackgroundRes);
            indicator.animatorIn.setTarget(selectedIndicator);
            indicator.animatorIn.start();
        }
        indicator.lastPosition = arg0;
    }
}
