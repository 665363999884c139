/*
 * Keeps a row of TextView tabs in a TabStrip in step with a ViewPager both ways. A tab click calls
 * showPage, which sets the pager's item, and the pager's onPageSelected calls selectTab, which
 * recolours the tabs, moves the underline and scrolls the row to centre the tab.
 */
package com.welvirex.bigoedu.view.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page of a ViewPager, titled by the adapter's page titles. Tapping a
 * tab shows its page; the selected tab is marked with a line under it.
 */
public class SmartTabLayout extends HorizontalScrollView {

	/**
	 * Colours are ARGB; the selected colour also paints the underline.
	 */
	private static final int TEXT_COLOR = 0xFF5A626B;
	private static final int SELECTED_COLOR = 0xFF27DB93;

	private final TabStrip tabStrip;
	private ViewPager viewPager;
	/**
	 * One listener for the layout's whole life, so the same object can be removed from an old
	 * pager.
	 */
	private final ViewPager.OnPageChangeListener pageListener = new TabPageChangeListener(this);

	public SmartTabLayout(Context context) {
		this(context, null);
	}

	public SmartTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalScrollBarEnabled(false);
		// The tabs share the width when they fit; otherwise the row scrolls.
		setFillViewport(true);
		tabStrip = new TabStrip(context);
		addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Builds the tabs from the pager's adapter, which must be set first. Calling it again, e.g.
	 * after the adapter's pages changed, builds them anew.
	 */
	public void setViewPager(ViewPager viewPager) {
		if (this.viewPager != null) {
			// Detached from the old pager so its page changes no longer move these tabs.
			this.viewPager.removeOnPageChangeListener(pageListener);
		}
		this.viewPager = viewPager;
		// The old tabs are removed even when the new pager or its adapter is null, which leaves an
		// empty row.
		tabStrip.removeAllViews();
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		viewPager.addOnPageChangeListener(pageListener);
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// 16 dp of side padding, converted with the screen density.
			int padding = (int) (16 * getResources().getDisplayMetrics().density);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new TabClickListener(this, i));
			// A width of 0 with weight 1 splits the strip's width evenly among the tabs.
			tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		// Marks the pager's current page, because no page change fires for it.
		selectTab(viewPager.getCurrentItem());
	}

	void selectTab(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			TextView tab = (TextView) tabStrip.getChildAt(i);
			// setSelected lets state-list backgrounds react; the text colour is set directly as
			// well.
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
		}
		tabStrip.selected = position;
		// The strip redraws its underline under the new index.
		tabStrip.invalidate();
		View selected = tabStrip.getChildAt(position);
		if (selected != null) {
			// Centres the tab: with left 600 and width 200 in a 1080 px view, the row scrolls to
			// 600 - 440 = 160; the scroll view keeps the target inside its range.
			smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
		}
	}

	void showPage(int position) {
		if (viewPager != null) {
			// A click only changes the page; the tabs follow through onPageSelected.
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Holds the tabs and draws the line under the selected one.
	 */
	static class TabStrip extends LinearLayout {

		private final Paint paint = new Paint();
		int selected;

		TabStrip(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			// LinearLayout skips onDraw unless this is cleared, and the underline is drawn there.
			setWillNotDraw(false);
			paint.setColor(SELECTED_COLOR);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			View tab = getChildAt(selected);
			if (tab != null) {
				float thickness = 2 * getResources().getDisplayMetrics().density;
				// A 2 dp bar across the full width of the selected tab, at the bottom of the
				// strip.
				canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), paint);
			}
		}
	}

	static class TabClickListener implements OnClickListener {

		final SmartTabLayout owner;
		final int position;

		TabClickListener(SmartTabLayout owner, int position) {
			this.owner = owner;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			owner.showPage(position);
		}
	}

	static class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

		final SmartTabLayout owner;

		TabPageChangeListener(SmartTabLayout owner) {
			this.owner = owner;
		}

		@Override
		public void onPageSelected(int position) {
			owner.selectTab(position);
		}
	}
}
