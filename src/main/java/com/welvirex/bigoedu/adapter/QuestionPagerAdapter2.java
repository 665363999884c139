/*
 * Pages through a test's questions, which are grouped by classification. Each page index is mapped
 * to the question at that overall position across the groups. getItem finds the group and the
 * question, then picks a fragment class from the question's type id. getCount returns the mode
 * passed to the constructor, which is also handed to every fragment.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;

import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.fragment.MultiChoiceFragment;
import com.welvirex.bigoedu.fragment.SingleChoiceFragment;
import com.welvirex.bigoedu.fragment.TestModeFragment;
import com.welvirex.bigoedu.fragment.UnsupportedFragment;

import java.util.List;

/**
 * 测试中心适配器
 */
public class QuestionPagerAdapter2 extends android.support.v4.app.FragmentStatePagerAdapter {

    /**
     * The group count is taken once in the constructor. Groups added to the list later are not
     * searched.
     */
    private int size;
    private List<QuestionClassfyBean> classfyList;
    private int mode;

    public QuestionPagerAdapter2(android.support.v4.app.FragmentManager fm, List<QuestionClassfyBean> classfyList, int mode) {
        super(fm);
        this.mode = mode;
        this.classfyList = classfyList;
        this.size = classfyList.size();
    }

    /**
     * The position received here is the 1-based question number, since callers pass position+1.
     */
    private Fragment createFragment(QuestionBean bean, int position) {
        Fragment fragment = null;
        // Types "1" and "4" use SingleChoiceFragment, "2" uses MultiChoiceFragment and "6" uses
        // TestModeFragment with the "test_mode" key. Types "3", "5" and anything else get
        // UnsupportedFragment.
        switch (bean.getTitle_type_id()) {
            case "1":
                fragment = SingleChoiceFragment.newInstance(bean, this.mode,position);
                break;
            case "2":
                fragment = MultiChoiceFragment.newInstance(bean, this.mode,position);
                break;
            case "3":
                fragment = UnsupportedFragment.newInstance(bean, this.mode,position);
                break;
            case "4":
                fragment = SingleChoiceFragment.newInstance(bean, this.mode,position);
                break;
            case "5":
                fragment = UnsupportedFragment.newInstance(bean, this.mode,position);
                break;
            case "6":
                fragment = TestModeFragment.newInstance("test_mode", bean, null, this.mode,position);
                break;
            default:
                fragment = UnsupportedFragment.newInstance(bean, this.mode,position);
                break;
        }
        return fragment;
    }

    /* 按各分类题数累加，找出 position 所在的分类及其中对应的题目 */
    private Fragment resolveFragment(int position) {
        // p holds the overall 0-based index of the last question in the groups summed so far, so
        // it starts at -1. With group sizes 3 and 2 and position 3, the loop reaches p=4 at group
        // 1. The index is then 3+2-4-1=0, the first question of group 1. Position 4 hits p exactly
        // and takes that group's last question. If no group reaches the position, kind stays 0.
        int p = -1;
        int kind = 0;
        for (int i = 0; i < this.size; i++) {
            p += classfyList.get(i).getTitle().size();
            if (p >= position) {
                kind = i;
                break;
            }
        }
        int sz = classfyList.get(kind).getTitle().size();
        if (position == p) {
            return createFragment((QuestionBean) classfyList.get(kind).getTitle().get(sz - 1), position+1);
        } else {
            return createFragment((QuestionBean) classfyList.get(kind).getTitle().get(position + sz - p - 1), position+1);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return resolveFragment(position);
    }

    @Override
    public int getCount() {
        return mode;
    }
}
