/*
 * Pager adapter giving one fragment per QuestionBean: a TestModeFragment in "show_mode" when the
 * question's title type id is "6", otherwise a QuestionFragment. Each page receives the question,
 * the question count and its one-based number, so position 2 of 10 becomes page 3 of 10.
 */
package com.welvirex.bigoedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedu.fragment.TestModeFragment;
import com.welvirex.bigoedu.entity.QuestionBean;
import com.welvirex.bigoedu.viewimpl.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragmentAdapter extends FragmentStatePagerAdapter {

    private List<QuestionBean> questions = new ArrayList<QuestionBean>();

    public QuestionFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // A question with a null title type id throws NullPointerException on this equals call.
        return questions.get(position).getTitle_type_id().equals("6") ?
                TestModeFragment.newInstance("show_mode", questions.get(position), null, questions.size(), (position + 1))
                :QuestionFragment.newInstance(questions.get(position), questions.size(), (position + 1));

    }

    @Override
    public int getCount() {
        return questions.size();
    }

    /**
     * The list is held as given, not copied; notifyDataSetChanged() tells the pager its page count changed.
     */
    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

}
