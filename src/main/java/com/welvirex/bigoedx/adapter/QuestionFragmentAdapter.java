/*
 * Pager adapter that gives one fragment per QuestionBean. Title type "6" gets
 * QuestionAnalysisFragment in show_mode, and other types get QuestionDetailFragment. Each fragment
 * receives the question count and its 1-based page number. The list starts empty, so the pager
 * shows no pages until setQuestions is called.
 */
package com.welvirex.bigoedx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.welvirex.bigoedx.entity.QuestionBean;
import com.welvirex.bigoedx.question.QuestionAnalysisFragment;
import com.welvirex.bigoedx.viewimpl.QuestionDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragmentAdapter extends FragmentStatePagerAdapter {
	
	private List<QuestionBean> questions = new ArrayList<QuestionBean>();

	public QuestionFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// The type id is compared with equals, so each question needs a non-null type id.
		if (questions.get(position).getTitle_type_id().equals("6")) {
			return QuestionAnalysisFragment.newInstance("show_mode", questions.get(position),null, questions.size(), position + 1);
		} else {
			return QuestionDetailFragment.newInstance(questions.get(position), questions.size(), position + 1);
		}
	}

	@Override
	public int getCount() {
		return questions.size();
	}
	
	public void setQuestions(List<QuestionBean> questions) {
		this.questions = questions;
		// notifyDataSetChanged() notifies the pager that the data changed. The list is stored by reference, not
		// copied.
		notifyDataSetChanged();
	}

}
