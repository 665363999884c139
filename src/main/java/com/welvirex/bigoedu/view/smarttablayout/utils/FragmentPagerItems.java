/*
 * Collects tab pages as an ArrayList of title and Fragment class-name pairs bound to one Context.
 * The Creator fills a single list through chained add calls, and create hands out that same list,
 * which the adapter later reads by position.
 */
package com.welvirex.bigoedu.view.smarttablayout.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * The pages of a FragmentPagerItemAdapter in tab order: each a title and the Fragment class that
 * shows it. Made with with(context).add(...).create().
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItems.Item> {

	private final Context context;

	public FragmentPagerItems(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public static Creator with(Context context) {
		return new Creator(context);
	}

	/**
	 * One page: its title and the name of its Fragment class.
	 */
	public static class Item {
		final CharSequence title;
		final String className;

		Item(CharSequence title, String className) {
			this.title = title;
			this.className = className;
		}
	}

	public static class Creator {

		/**
		 * create returns this list itself, not a copy, so adds made through the Creator after
		 * create still change the pages.
		 */
		private final FragmentPagerItems items;

		Creator(Context context) {
			items = new FragmentPagerItems(context);
		}

		/**
		 * Adds a page titled by the string resource title.
		 */
		public Creator add(int title, Class<? extends Fragment> clazz) {
			// The title is resolved from resources here, so a missing string resource id throws at
			// add time rather than when the tab is drawn.
			items.add(new Item(items.getContext().getString(title), clazz.getName()));
			return this;
		}

		public FragmentPagerItems create() {
			return items;
		}
	}
}
