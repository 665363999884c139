/*
 * Feeds a pager with one PaperClassfyFragment per PaperClassfyBean, built from the bean's id. The
 * bean titles serve as page titles. Pages are created on demand from whatever list is current when
 * getItem runs.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;

import com.welvirex.bigoedu.entity.PaperClassfyBean;
import com.welvirex.bigoedu.viewimpl.PaperClassfyFragment;

import java.util.ArrayList;
import java.util.List;

/* 卷子左滑分类适配器 */
public class PaperClassfyPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager has zero pages until setClassfyList is called.
     */
    private List<PaperClassfyBean> classfyList = new ArrayList<>();

    public PaperClassfyPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PaperClassfyFragment.newInstance(classfyList.get(position).getId());
    }

    /**
     * Replaces the list, then calls notifyDataSetChanged() after the swap.
     */
    public void setClassfyList(List<PaperClassfyBean> list) {
        // The caller's list is kept by reference, and getCount reads its size directly.
        classfyList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classfyList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classfyList.get(position).getTitle();
    }
}
