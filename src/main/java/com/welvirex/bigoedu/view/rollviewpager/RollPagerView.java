/*
 * Wraps a ViewPager it creates itself and turns its pages with one PlayTask posted on this view's
 * queue. startPlay always cancels the pending task before posting a new one, so at most one is
 * pending; playNext moves one page and calls startPlay to post the next. Touch, window attach and
 * detach, setAdapter and setPlayDelay all restart or cancel that same task.
 */
package com.welvirex.bigoedu.view.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.welvirex.bigoedu.view.rollviewpager.adapter.RollPagerAdapter;

import java.lang.reflect.Field;

/**
 * A ViewPager that turns to its next page by itself every play delay. With a RollPagerAdapter the
 * pages go round. Turning stops while a finger is down and while the view is off the
 * window.
 */
public class RollPagerView extends RelativeLayout {

	private final ViewPager viewPager;
	/**
	 * Milliseconds between turns; 0 means the pages do not turn by themselves.
	 */
	private int delay = 0;
	/**
	 * One shared instance, so removeCallbacks finds and cancels the pending turn.
	 */
	private final Runnable playTask = new PlayTask(this);

	public RollPagerView(Context context) {
		this(context, null);
	}

	public RollPagerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		viewPager = new ViewPager(context);
		// Gives the created pager an id, which the view hierarchy needs before it can save and
		// restore the pager's state.
		viewPager.setId(generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setPlayDelay(int delay) {
		this.delay = delay;
		// Restarts the countdown with the new delay; a delay of 0 or below cancels turning.
		startPlay();
	}

	/**
	 * Sets how long one turn of the page takes, in milliseconds.
	 */
	public void setAnimationDurtion(final int duration) {
		try {
			// ViewPager has no setter for this; its scroller is replaced by one with a fixed
			// duration.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
			interpolator.setAccessible(true);
			// sInterpolator is static, so it is read with a null object; if either field is
			// missing, the error is printed and the default scroller stays.
			field.set(viewPager, new FixedSpeedScroller(getContext(), (Interpolator) interpolator.get(null), duration));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A RollPagerAdapter starts in the middle of its pages, on its first real page.
	 */
	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		if (adapter instanceof RollPagerAdapter) {
			// Without this, a round adapter would start at page 0, which has no page before it to
			// swipe back to.
			viewPager.setCurrentItem(((RollPagerAdapter) adapter).getStartPage(), false);
		}
		startPlay();
	}

	void startPlay() {
		removeCallbacks(playTask);
		// No adapter or a single page leaves nothing to turn.
		if (delay > 0 && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
			postDelayed(playTask, delay);
		}
	}

	void stopPlay() {
		removeCallbacks(playTask);
	}

	void playNext() {
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		// Example: with 3000 pages and page 2999 showing, next is 3000, which is not below the
		// count, so page 0 follows.
		int next = viewPager.getCurrentItem() + 1;
		// Past the last page the pages start again from the first.
		viewPager.setCurrentItem(next < adapter.getCount() ? next : 0);
		startPlay();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A finger down cancels the turn, and lifting it starts a full delay again, so pages
			// do not turn while the user holds them.
			stopPlay();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			startPlay();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		// Cancelled before detach so no turn runs for a view that is off the window.
		super.onDetachedFromWindow();
	}

	static class PlayTask implements Runnable {

		final RollPagerView owner;

		PlayTask(RollPagerView owner) {
			this.owner = owner;
		}

		@Override
		public void run() {
			owner.playNext();
		}
	}

	/**
	 * A scroller whose every scroll takes the same time.
	 */
	static class FixedSpeedScroller extends Scroller {

		final int duration;

		FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
			super(context, interpolator);
			this.duration = duration;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
			// The duration ViewPager asks for is ignored and the fixed one is used instead.
			super.startScroll(startX, startY, dx, dy, duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}
}
