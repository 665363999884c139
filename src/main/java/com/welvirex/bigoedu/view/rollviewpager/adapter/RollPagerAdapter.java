/*
 * Turns a few real pages into a long run of pages. getCount multiplies the real pages,
 * instantiateItem maps a page back to its real index through getView, and RollPagerView jumps to
 * getStartPage so there are pages in both directions.
 */
package com.welvirex.bigoedu.view.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.bigoedu.view.rollviewpager.RollPagerView;

/**
 * Pages for a RollPagerView that go round: with more than one real page the real pages repeat
 * LOOP_ROUNDS times and page n shows real page n % getRealCount().
 */
public abstract class RollPagerAdapter extends PagerAdapter {

	/**
	 * Enough rounds to seem endless; the count stays small enough that the pager's scroll offset,
	 * page times width in pixels, fits in an int.
	 */
	private static final int LOOP_ROUNDS = 1000;

	/**
	 * @param viewPager the view that shows these pages
	 */
	public RollPagerAdapter(RollPagerView viewPager) {
		super();
	}

	/**
	 * Makes the view of one real page.
	 */
	public abstract View getView(ViewGroup container, int position);

	/**
	 * The number of real pages.
	 */
	protected abstract int getRealCount();

	@Override
	public int getCount() {
		int realCount = getRealCount();
		// Zero or one real page is not repeated; 4 real pages give 4000.
		return realCount <= 1 ? realCount : realCount * LOOP_ROUNDS;
	}

	/**
	 * The page to start on: the first real page, in the middle round.
	 */
	public final int getStartPage() {
		int realCount = getRealCount();
		// Example: 4 real pages start on 4 * 500 = 2000, and 2000 % 4 = 0 is the first real page.
		return realCount <= 1 ? 0 : realCount * (LOOP_ROUNDS / 2);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Page 2001 with 4 real pages shows real page 1; getView is called for a new view every
		// time.
		View view = getView(container, position % getRealCount());
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
