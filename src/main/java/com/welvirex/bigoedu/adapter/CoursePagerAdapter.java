/*
 * Provides three fixed course tabs: introduction, catalogue and related papers. Each tab is built
 * for the same course id, and getPageTitle supplies their Chinese titles. getCount is 3, so the
 * blank Fragment and empty title in the default branches apply only to positions outside that
 * range.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;

public class CoursePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	private String courseId = "";
	public CoursePagerAdapter(android.support.v4.app.FragmentManager fm, String id) {
		super(fm);
		courseId = id;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment instance = null;
		switch (index) {
		case 0:
			instance = com.welvirex.bigoedu.viewimpl.CourseDetailFragment.newInstance(courseId);
			break;
		case 1:
			instance = com.welvirex.bigoedu.viewimpl.CourseCatalogFragment.newInstance(courseId);
			break;
		case 2:
			instance = com.welvirex.bigoedu.viewimpl.CoursePaperFragment.newInstance(courseId);
			break;
		default:
			instance = new Fragment();
			break;
		}
		return instance;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = "";
		switch (position) {
		case 0:
			title = "课程介绍";
			break;
		case 1:
			title = "课程目录";
			break;
		case 2:
			title = "关联试题";
			break;
		default:
			break;

		}
		return title;
	}

	@Override
	public int getCount() {
		return 3;
	}

}
