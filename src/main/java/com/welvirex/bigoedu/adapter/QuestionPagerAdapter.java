/*
 * Pager adapter that lays the questions of every QuestionClassfyBean category end to end as one
 * run of pages and builds an ErrorAnalysisFragment for each, or a TestModeFragment in "show_mode"
 * for title type id "6". The page count is the total passed in, which must not exceed the summed
 * question counts, since createPage maps each position back to a category and an index within it.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedu.fragment.TestModeFragment;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.entity.QuestionClassfyBean;
import com.welvirex.bigoedu.viewimpl.ErrorAnalysisFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private List<QuestionClassfyBean> categories;
    /**
     * Captured once in the constructor, so later changes to the list's length are not seen.
     */
    private int categoryCount;
    private int total;

    public QuestionPagerAdapter(FragmentManager fm, List<QuestionClassfyBean> categories, int total) {
        super(fm);
        this.categories = categories;
        this.total = total;
        this.categoryCount = categories.size();
    }

    private Fragment createPage(int position) {

        Fragment fragment = null;

        int init = -1;
        int tag = 0;   //定位到第几类
        for (int i = 0; i < categoryCount; i++) {
            init += categories.get(i).getTitle().size();
            if (init >= position) {
                tag = i;
                break;
            }
        }

        int size = categories.get(tag).getTitle().size();  //当前类下所有的题数

        // init is the flat index of the last question in category tag; with category sizes 3 and
        // 2, position 4 stops at tag 1 with init 4 and takes index 1, and position 3 takes index 2
        // + 3 - 4 - 1 = 0.
        if (position == init) {
            QuestionBean bean = categories.get(tag).getTitle().get(size - 1);
            if (bean.getTitle_type_id().equals("6")) {
                fragment = TestModeFragment.newInstance("show_mode", bean, null, total, (position + 1));
            } else {
                fragment = ErrorAnalysisFragment.newInstance(bean, total, (position + 1));
            }
        } else {
            QuestionBean bean = categories.get(tag).getTitle().get(size + position - init - 1); //当前position对应当前类下某道题
            if (bean.getTitle_type_id().equals("6")) {
                fragment = TestModeFragment.newInstance("show_mode", bean, null, total, (position + 1));
            } else {
                fragment = ErrorAnalysisFragment.newInstance(bean, total, (position + 1));
            }
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return createPage(position);
    }

    @Override
    public int getCount() {
        return total;
    }
}
