/*
 * Keeps a CircleIndicator in step with its pager's adapter. When the page count no longer matches
 * the number of indicator children, it fixes lastPosition and rebuilds the indicators.
 */
package com.welvirex.bigoedx.view;

import android.database.DataSetObserver;

/**
 *  Data change observer
 * 
 */
class IndicatorDataObserver extends DataSetObserver {
	final CircleIndicator indicator;

    IndicatorDataObserver(CircleIndicator indicator) {
        super();
        this.indicator = indicator;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        if (indicator.viewPager == null) {
            return; //Not ready yet
        }
        // Assumes the pager already has an adapter. A pager set but without an adapter would fail
        // here.
        int newCount = indicator.viewPager.getAdapter().getCount();
        int currentCount = indicator.getChildCount();
        if (newCount == currentCount) {
            return;
        } else if (indicator.lastPosition < newCount) {
        	indicator.lastPosition = indicator.viewPager.getCurrentItem();
        } else {
        	indicator.lastPosition = -1;
        }
        indicator.createIndicators();
    }
}
