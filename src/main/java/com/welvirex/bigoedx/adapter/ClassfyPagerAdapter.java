/*
 * Backs a tabbed pager in which each KeyValueBean is one tab: the key becomes the tab title and
 * the value is handed to PaperClassfyFragment.newInstance to build that page.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedx.entity.KeyValueBean;
import com.welvirex.bigoedx.viewimpl.PaperClassfyFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassfyPagerAdapter extends FragmentStatePagerAdapter {
    private List<KeyValueBean> tabs=new ArrayList<>();
    public ClassfyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return PaperClassfyFragment.newInstance(tabs.get(i).getValue());
    }
    /**
     * Replaces the tab list by reference and notifies the pager; the count is zero until this is
     * called, and the list must not be null because getCount reads its size.
     */
    public void setData(List<KeyValueBean> tabs){
        this.tabs=tabs;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getKey();
    }
}
