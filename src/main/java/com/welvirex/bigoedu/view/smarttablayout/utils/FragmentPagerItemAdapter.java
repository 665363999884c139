/*
 * Adapts a FragmentPagerItems list to a FragmentPagerAdapter: the page count and titles come
 * straight from the list, and each page's Fragment is created by class name with the list's
 * Context.
 */
package com.welvirex.bigoedu.view.smarttablayout.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages built from FragmentPagerItems: each page is a new instance of its Fragment class, titled
 * as its item.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {

	private final FragmentPagerItems pages;

	public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		// Fragment.instantiate needs a public no-argument constructor on the named class, and no
		// arguments Bundle is passed here.
		return Fragment.instantiate(pages.getContext(), pages.get(position).className);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return pages.get(position).title;
	}
}
