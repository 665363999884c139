/*
 * Supplies the three tabs of a course page, as fragments built from the same course id:
 * introduction, catalog and related test questions. Titles come from the same positions, so the
 * tab order and titles must change together.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedx.viewimpl.CourseInterviewFragment;
import com.welvirex.bigoedx.viewimpl.CourseRelateFragment;
import com.welvirex.bigoedx.viewimpl.PaperRelateFragment;

public class CoursePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private String courseId = "";

    public CoursePagerAdapter(FragmentManager fragmentManager, String id) {
        super(fragmentManager);
        this.courseId = id;
    }

    // page count
    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem(int) and getPageTitle(int); each handles positions 0 to 2.
        return 3;
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 get an empty plain Fragment instead of null.
        Fragment fg = null;
        switch (position) {
            case 0:
                fg = CourseInterviewFragment.newInstance(courseId);
                break;
            case 1:
                fg = CourseRelateFragment.newInstance(courseId);
                break;
            case 2:
                fg = PaperRelateFragment.newInstance(courseId);
                break;
            default:
                fg = new Fragment();
                break;
        }
        return fg;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles mean "course introduction", "course catalog" and "related questions". Unknown
        // positions get an empty title.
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
}
